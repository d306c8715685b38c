/*
 * Plain value pairing a tab type code with its label and checked state.
 */
package com.lorroto.model

data class TabCategory(
        val type: Int, val desc: String, val isChecked: Boolean
)
