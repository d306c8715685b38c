/*
 * Delegate that returns the value of another member property of the same object, found by
 * reflection. The target name comes from nameFinder, else field, else the delegated property's own
 * name. The target must have exactly the same return type, and a null receiver throws.
 */
package com.bravalin.utils.languages

import kotlin.reflect.KProperty
import kotlin.reflect.full.memberProperties

open class TranslateProperty<T>(
    val field: String = "",
    val nameFinder: TranslateFieldFinder<T>? = null
) {
    companion object {
        const val TAG = "TranslateProperty"

        /**
         * Shared by all instances; suffix "_fr" maps property title to title_fr for every later
         * lookup.
         */
        var prefix = ""
        var suffix = ""
    }

    /**
     * The prefix and suffix wrap only the field or property name; a nameFinder result is used as
     * is.
     */
    open fun getTargetName(thisRef: Any?, property: KProperty<*>) = nameFinder
        ?.find(thisRef, property)
        ?: (field.takeIf { it.isNotEmpty() } ?: property.name)
        .let { "$prefix$it$suffix" }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = thisRef
        ?.let { thisRef ->
            val trName = getTargetName(thisRef, property)
            // A missing name and a type mismatch both end in TypeCastException; the lookup repeats
            // on every access.
            val trProp = thisRef::class
                .memberProperties
                .firstOrNull { it.name == trName }
                .takeIf { it?.returnType == property.returnType }
                ?: throw TypeCastException("Translate property type in match")
            @Suppress("UNCHECKED_CAST")
            trProp.getter.call(thisRef) as T
        }
        ?: throw NullPointerException("Can not get translate from null")
}
