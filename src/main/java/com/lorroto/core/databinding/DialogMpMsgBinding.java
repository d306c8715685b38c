/*
 * Binds the message dialog, a LinearLayout root with a title TextView and a close Button. The
 * inflate overloads create the layout, and bind fills the two fields or throws naming the first id
 * it cannot find.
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

import com.lorroto.core.R;

/** Generated from dialog_mp_msg.xml, written by hand in the style of the generated bindings. */
public final class DialogMpMsgBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final Button btnClose;

    private DialogMpMsgBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView txtTitle,
            @NonNull Button btnClose) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.btnClose = btnClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMpMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams from its layout_ attributes, so the
        // container it is later added to applies its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMpMsgBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_mp_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMpMsgBinding bind(@NonNull View rootView) {
        int id;
        // txtTitle is looked up first, so when both views are missing the exception names
        // txtTitle.
        id = R.id.txtTitle;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle != null) {
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                // Casts the root to LinearLayout without a check; any other root type throws
                // ClassCastException.
                return new DialogMpMsgBinding((LinearLayout) rootView, txtTitle, btnClose);
            }
        }
        // Reached when either lookup returns null; id then holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
