/*
 * Binds the activity_settings_add_property layout: a scrolling root with one text input and two
 * buttons. Both inflate overloads end in bind, which looks up the three children by ID in a fixed
 * order. If any lookup fails, bind throws, naming the first ID it could not find. Otherwise it
 * returns an instance whose final fields point into that one view tree.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_settings_add_property.xml, written by hand in the style of the generated bindings. */
public final class ActivitySettingsAddPropertyBinding implements ViewBinding {

    /**
     * Private and exposed by getRoot as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText inputLoginToken;

    @NonNull
    public final Button btnAddProperty;

    @NonNull
    public final Button btnBack;

    /**
     * Private, so only bind creates instances, after confirming every child exists.
     */
    private ActivitySettingsAddPropertyBinding(
            @NonNull ScrollView rootView,
            @NonNull EditText inputLoginToken,
            @NonNull Button btnAddProperty,
            @NonNull Button btnBack) {
        this.rootView = rootView;
        this.inputLoginToken = inputLoginToken;
        this.btnAddProperty = btnAddProperty;
        this.btnBack = btnBack;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsAddPropertyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings_add_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsAddPropertyBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception can name the view that was missing. For
        // example, with the input present but btnAddProperty absent, the message reports
        // R.id.btnAddProperty, and btnBack is never looked up.
        int id;
        id = R.id.inputLoginToken;
        EditText inputLoginToken = ViewBindings.findChildViewById(rootView, id);
        if (inputLoginToken != null) {
            id = R.id.btnAddProperty;
            Button btnAddProperty = ViewBindings.findChildViewById(rootView, id);
            if (btnAddProperty != null) {
                id = R.id.btnBack;
                Button btnBack = ViewBindings.findChildViewById(rootView, id);
                if (btnBack != null) {
                    // Both buttons share the type Button, so the argument order must match the
                    // constructor or the two references would be swapped without a compile error.
                    // The cast requires a ScrollView root.
                    return new ActivitySettingsAddPropertyBinding((ScrollView) rootView, inputLoginToken, btnAddProperty, btnBack);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
