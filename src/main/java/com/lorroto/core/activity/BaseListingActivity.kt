package com.lorroto.core.activity

/**
 * Base of the shuttle bus screens, each with a listing layout and binding of its own.
 */
abstract class BaseListingActivity : BaseActivity()
