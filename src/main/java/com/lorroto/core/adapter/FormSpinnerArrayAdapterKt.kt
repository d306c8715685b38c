/*
 * Returns the value half of the Spinner's selected pair, unchecked-cast to T.
 */
@file:JvmName("FormSpinnerArrayAdapterKt")

package com.lorroto.core.adapter

import android.widget.Spinner

fun <T> Spinner.itemSelected(): T?{
    return (this.selectedItem as Pair<*, *>).first as T?
}
