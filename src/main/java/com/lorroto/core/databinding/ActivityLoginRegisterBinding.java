/*
 * Gives typed access to the views of the activity_login_register layout: a scrolling root with a
 * container, five text inputs and one button. Inflating goes through bind, which looks up each
 * child by ID in declaration order and stops at the first one that is missing. Only a complete set
 * produces an instance, so callers can use any field without checking it for null. The fields are
 * final and tied to the single view tree that was bound.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_login_register.xml, written by hand in the style of the generated bindings. */
public final class ActivityLoginRegisterBinding implements ViewBinding {

    /**
     * Private and returned by getRoot as a ScrollView, the type the cast in bind requires.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final EditText inputPhoneNumber;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputUsername;

    @NonNull
    public final EditText inputPassword;

    @NonNull
    public final EditText inputConfirmPassword;

    @NonNull
    public final Button btnNext;

    /**
     * Private so that bind, which has already checked every lookup, is the only caller.
     */
    private ActivityLoginRegisterBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout llContainer,
            @NonNull EditText inputPhoneNumber,
            @NonNull EditText inputEmail,
            @NonNull EditText inputUsername,
            @NonNull EditText inputPassword,
            @NonNull EditText inputConfirmPassword,
            @NonNull Button btnNext) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.inputPhoneNumber = inputPhoneNumber;
        this.inputEmail = inputEmail;
        this.inputUsername = inputUsername;
        this.inputPassword = inputPassword;
        this.inputConfirmPassword = inputConfirmPassword;
        this.btnNext = btnNext;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller decides where the
        // root goes afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginRegisterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, then adds the view itself.
        // This keeps root pointing at the layout's own top view for bind. A true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_login_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
        // id tracks the ID being tried so the thrown message can name it. For example, with phone
        // and email present but the username input missing, id is R.id.inputUsername when the
        // chain falls through, and the two password inputs and btnNext are not searched.
        int id;
        id = R.id.llContainer;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.inputPhoneNumber;
            EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumber != null) {
                id = R.id.inputEmail;
                EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
                if (inputEmail != null) {
                    id = R.id.inputUsername;
                    EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
                    if (inputUsername != null) {
                        id = R.id.inputPassword;
                        EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
                        if (inputPassword != null) {
                            id = R.id.inputConfirmPassword;
                            EditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
                            if (inputConfirmPassword != null) {
                                id = R.id.btnNext;
                                Button btnNext = ViewBindings.findChildViewById(rootView, id);
                                if (btnNext != null) {
                                    // Five of the arguments are EditText, so their order has to
                                    // match the constructor parameters exactly; swapping two would
                                    // compile yet attach the wrong inputs.
                                    return new ActivityLoginRegisterBinding((ScrollView) rootView, llContainer, inputPhoneNumber, inputEmail, inputUsername, inputPassword, inputConfirmPassword, btnNext);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
