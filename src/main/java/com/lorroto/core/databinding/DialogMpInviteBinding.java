/*
 * Binds the invitation dialog: an OrigoInviteEditText for the code and cancel and apply buttons
 * under a LinearLayout root. bind looks the three ids up in that order and returns a binding only
 * when all are found; both inflate overloads inflate the layout and hand it to bind.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.view.hid.OrigoInviteEditText;

import com.lorroto.core.R;

/** Generated from dialog_mp_invite.xml, written by hand in the style of the generated bindings. */
public final class DialogMpInviteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout must declare this custom edit text class under the id, since the lookup result is
     * cast to it when it is assigned in bind.
     */
    @NonNull
    public final OrigoInviteEditText etInvitationCode;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnApply;

    private DialogMpInviteBinding(
            @NonNull LinearLayout rootView,
            @NonNull OrigoInviteEditText etInvitationCode,
            @NonNull Button btnCancel,
            @NonNull Button btnApply) {
        this.rootView = rootView;
        this.etInvitationCode = etInvitationCode;
        this.btnCancel = btnCancel;
        this.btnApply = btnApply;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMpInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMpInviteBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached by inflate. When attachToParent is true, addView attaches it,
        // and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_mp_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMpInviteBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if btnApply is missing while the other two are found,
        // the exception names btnApply.
        int id;
        id = R.id.etInvitationCode;
        OrigoInviteEditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
        if (etInvitationCode != null) {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btnApply;
                Button btnApply = ViewBindings.findChildViewById(rootView, id);
                if (btnApply != null) {
                    // The unchecked cast requires the layout's top element to be a LinearLayout.
                    return new DialogMpInviteBinding((LinearLayout) rootView, etInvitationCode, btnCancel, btnApply);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
