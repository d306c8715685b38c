/*
 * Builds a list screen from constructor settings: it inflates the chosen layout, finds an
 * AbsListView in it and attaches the given adapter. It can also wire a TextView as the list's
 * empty view and show or hide a warning line.
 */
package com.lorroto.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListAdapter
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.lorroto.core.R

class ListingFragment(
    val adapter: ListAdapter,
    @LayoutRes val layoutId: Int = R.layout.layout_2cols_listing,
    @IdRes val listViewId: Int = R.id.list,
    val emptyMessage: String? = null,
    @IdRes val emptyMessageId: Int = R.id.txtEmptyMessage,
    @StringRes val emptyMessageTextId: Int = R.string.coming_soon,
    val warning: String? = null
) : Fragment() {
    companion object {
        /**
         * This shorthand passes no warning, so the warning line is hidden. Its default empty text
         * is R.string.no_record, not the constructor's R.string.coming_soon.
         */
        fun create(
            adapter: ListAdapter,
            @LayoutRes layoutId: Int = R.layout.layout_2cols_listing,
            @IdRes listViewId: Int = R.id.list,
            emptyMessage: String? = null,
            @IdRes emptyMessageId: Int = R.id.txtEmptyMessage,
            @StringRes emptyMessageTextId: Int = R.string.no_record
        ): ListingFragment {
            return ListingFragment(adapter, layoutId, listViewId, emptyMessage, emptyMessageId, emptyMessageTextId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(layoutId, container, false)
        val listView = view.findViewById<AbsListView>(listViewId)
        // An emptyMessageId of 0 skips the empty view, so an empty adapter shows only a blank
        // list.
        if (emptyMessageId != 0) {
            val emptyView = view.findViewById<TextView>(emptyMessageId)
            // An explicit emptyMessage takes precedence over the resource text. If the fragment
            // has no context, message is null and the TextView keeps the text its layout gave it.
            val message = emptyMessage ?: context?.resources?.getString(emptyMessageTextId)
            if (message != null && emptyView != null) {
                emptyView.text = message
            }
            // The empty view is set even when the TextView lookup found nothing.
            listView.emptyView = emptyView
        }
        // The warning line (layouts that have one) shows only while there is a warning.
        view.findViewById<TextView>(R.id.txtWarningNotice)?.let {
            it.text = warning
            // Both null and "" hide the line, so a blank warning takes up no space.
            it.visibility = if (warning.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        listView.adapter = adapter
        return view
    }
}
