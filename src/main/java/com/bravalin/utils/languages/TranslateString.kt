/*
 * TranslateProperty fixed to String targets.
 */
package com.bravalin.utils.languages

open class TranslateString(
    field: String = "",
    nameFinder: TranslateFieldFinder<String>? = null
) : TranslateProperty<String>(field, nameFinder)
