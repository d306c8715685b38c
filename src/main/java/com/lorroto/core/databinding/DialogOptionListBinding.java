/*
 * Binds the option list dialog: a title, a RecyclerView for the options and a cancel button under
 * a LinearLayout root. bind checks the ids in the order title, list, button and builds the binding
 * when all are present; the inflate overloads inflate the layout and pass it to bind.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroto.core.R;

/** Generated from dialog_option_list.xml, written by hand in the style of the generated bindings. */
public final class DialogOptionListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtTitle;

    /**
     * An androidx RecyclerView, so the layout must declare that class for this id. The binding
     * sets no adapter or layout manager on it; the caller does that.
     */
    @NonNull
    public final RecyclerView lstData;

    @NonNull
    public final Button btnCancel;

    private DialogOptionListBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView txtTitle,
            @NonNull RecyclerView lstData,
            @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.lstData = lstData;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false; the addView below does the attaching when asked, and a null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.dialog_option_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.txtTitle;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle != null) {
            id = R.id.lstData;
            // Checked only after txtTitle is found, so a layout lacking both reports txtTitle.
            RecyclerView lstData = ViewBindings.findChildViewById(rootView, id);
            if (lstData != null) {
                id = R.id.btnCancel;
                Button btnCancel = ViewBindings.findChildViewById(rootView, id);
                if (btnCancel != null) {
                    return new DialogOptionListBinding((LinearLayout) rootView, txtTitle, lstData, btnCancel);
                }
            }
        }
        // Any failed lookup lands here with id still holding that lookup's id, for example
        // R.id.lstData when only the list is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
