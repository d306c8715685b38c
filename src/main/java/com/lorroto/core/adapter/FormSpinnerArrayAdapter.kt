package com.lorroto.core.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lorroto.core.R

/**
 * Spinner adapter over (value, label) pairs. Both the closed view and each dropdown row show only
 * the label, in the txtUserAddress TextView, while the value stays in the pair for itemSelected to
 * read. Null pairs in data render as an empty label. viewId and dropdownViewId can swap the
 * layouts, but each layout must contain a txtUserAddress view.
 */
open class FormSpinnerArrayAdapter<T>(
    context: Context,
    val data: List<Pair<T?, String>?>,
    val viewId: Int = R.layout.spinner_title_form,
    val dropdownViewId: Int = R.layout.spinner_item_form
) :
    ArrayAdapter<Pair<T?, String>>(context, R.layout.spinner_item_form, data) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(dropdownViewId, parent, false)

        val item = data[position]?.second ?: ""
        view.findViewById<TextView>(R.id.txtUserAddress).text = item
        return view
    }

    override fun getView(position: Int, inputView: View?, parent: ViewGroup): View {
        val view =
            inputView ?: LayoutInflater.from(context).inflate(viewId, parent, false)
        val item = data[position]?.second ?: ""
        view.findViewById<TextView>(R.id.txtUserAddress).text = item
        return view
    }

    override fun getCount(): Int {
        return data.size
    }
}
