/*
 * Binds the activity_settings_property_list layout, a FrameLayout root holding one ListView. The
 * inflate overloads pass the inflated root to bind. bind returns an instance only when the list is
 * found and throws otherwise. Filling the list with items is left to the caller.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_settings_property_list.xml, written by hand in the style of the generated bindings. */
public final class ActivitySettingsPropertyListBinding implements ViewBinding {

    /**
     * Private and exposed by getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView list;

    private ActivitySettingsPropertyListBinding(
            @NonNull FrameLayout rootView,
            @NonNull ListView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsPropertyListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false and the view is added separately, so attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_property_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsPropertyListBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child, any failure names R.id.list.
        id = R.id.list;
        ListView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            // The cast assumes the layout root is a FrameLayout; any other root type raises
            // ClassCastException.
            return new ActivitySettingsPropertyListBinding((FrameLayout) rootView, list);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
