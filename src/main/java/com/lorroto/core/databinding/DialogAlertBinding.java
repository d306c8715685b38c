/*
 * Binds the alert dialog layout: an icon, a title, a description, and cancel and confirm buttons
 * inside an inner LinearLayout, all under a FrameLayout root. bind looks up the six ids one after
 * another and builds the binding only when every one is found; the inflate overloads inflate the
 * layout and call bind. The inner LinearLayout is kept as its own field apart from getRoot(), so
 * callers can reach the inner container separately from the outer frame.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from dialog_alert.xml, written by hand in the style of the generated bindings. */
public final class DialogAlertBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * A descendant of rootView, not the root itself; getRoot() returns the outer FrameLayout.
     */
    @NonNull
    public final LinearLayout llDialogRootview;

    @NonNull
    public final ImageView imgDialogTypeIcon;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    private DialogAlertBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout llDialogRootview,
            @NonNull ImageView imgDialogTypeIcon,
            @NonNull TextView txtTitle,
            @NonNull TextView txtDesc,
            @NonNull Button btnCancel,
            @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.llDialogRootview = llDialogRootview;
        this.imgDialogTypeIcon = imgDialogTypeIcon;
        this.txtTitle = txtTitle;
        this.txtDesc = txtDesc;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAlertBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets inflate build LayoutParams of the parent's type for the root. The
        // root is attached only by the addView below, so true with a null parent throws.
        View root = inflater.inflate(R.layout.dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAlertBinding bind(@NonNull View rootView) {
        // Lookups are nested in field order, and id is updated before each one. For example, a
        // missing txtDesc after three found views makes the exception name txtDesc, and btnCancel
        // and btnConfirm are never searched.
        int id;
        id = R.id.llDialogRootview;
        LinearLayout llDialogRootview = ViewBindings.findChildViewById(rootView, id);
        if (llDialogRootview != null) {
            id = R.id.imgDialogTypeIcon;
            ImageView imgDialogTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogTypeIcon != null) {
                id = R.id.txtTitle;
                TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                if (txtTitle != null) {
                    id = R.id.txtDesc;
                    TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
                    if (txtDesc != null) {
                        id = R.id.btnCancel;
                        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
                        if (btnCancel != null) {
                            id = R.id.btnConfirm;
                            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
                            if (btnConfirm != null) {
                                // Reached only with all six views non-null; the unchecked cast
                                // expects the layout's top element to be a FrameLayout.
                                return new DialogAlertBinding((FrameLayout) rootView, llDialogRootview, imgDialogTypeIcon, txtTitle, txtDesc, btnCancel, btnConfirm);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
