package com.lorroto.core.activity

/**
 * Base of the home screen: everything it uses (layout, binding, body set-up, edge-to-edge margins,
 * loading dialog, back timing) comes from [BaseActivity].
 */
abstract class DrawerActivity : BaseActivity()
