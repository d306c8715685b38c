package com.lorroto.core.activity

/**
 * Base of the flat-management screens, which keep [BaseActivity]'s action bar and may give it a
 * layout of their own through actionbarLayoutId.
 */
abstract class TbhActivity : BaseActivity()
