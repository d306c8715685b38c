/*
 * Supplies the target property name for a translation delegate.
 */
package com.bravalin.utils.languages

import kotlin.reflect.KProperty

interface TranslateFieldFinder<T> {
    fun find(thisRef: Any?, property: KProperty<*>): String
}
