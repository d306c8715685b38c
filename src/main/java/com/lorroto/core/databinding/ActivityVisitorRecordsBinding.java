/*
 * Binds the visitor records screen: bind finds a ListView and an empty-message TextView under a
 * FrameLayout root, and the inflate overloads inflate the layout and pass the result to bind. A
 * missing id or a root of another type makes bind throw rather than return a partly filled
 * binding.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_visitor_records.xml, written by hand in the style of the generated bindings. */
public final class ActivityVisitorRecordsBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView list;

    @NonNull
    public final TextView txtEmptyMessage;

    private ActivityVisitorRecordsBinding(
            @NonNull FrameLayout rootView,
            @NonNull ListView list,
            @NonNull TextView txtEmptyMessage) {
        this.rootView = rootView;
        this.list = list;
        this.txtEmptyMessage = txtEmptyMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVisitorRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitorRecordsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by inflate, so passing true with a null
        // parent throws. Passing false uses the parent only for layout parameters.
        View root = inflater.inflate(R.layout.activity_visitor_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVisitorRecordsBinding bind(@NonNull View rootView) {
        int id;
        // list is checked before txtEmptyMessage; when both are missing, only list is named in the
        // exception.
        id = R.id.list;
        ListView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.txtEmptyMessage;
            TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyMessage != null) {
                return new ActivityVisitorRecordsBinding((FrameLayout) rootView, list, txtEmptyMessage);
            }
        }
        // Reached only when a lookup returned null; id is then the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
