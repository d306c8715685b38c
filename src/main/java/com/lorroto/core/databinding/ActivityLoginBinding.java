/*
 * Holds typed references to the views of the activity_login layout: a ScrollView root, a
 * LinearLayout container, two EditText fields and four buttons. inflate() builds
 * R.layout.activity_login and hands its root to bind(). bind() looks up each child by ID in
 * declaration order and either returns a fully filled binding or throws an exception naming the
 * first missing ID.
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

/** Generated from activity_login.xml, written by hand in the style of the generated bindings. */
public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Returned by getRoot(); bind() casts the given view to ScrollView only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final EditText inputPhoneUsername;

    @NonNull
    public final EditText inputPassword;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final Button btnForgetPassword;

    @NonNull
    public final Button btnQuestion;

    /**
     * Private, so every instance comes from bind() with all seven child references non-null.
     */
    private ActivityLoginBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout llContainer,
            @NonNull EditText inputPhoneUsername,
            @NonNull EditText inputPassword,
            @NonNull Button btnLogin,
            @NonNull Button btnRegister,
            @NonNull Button btnForgetPassword,
            @NonNull Button btnQuestion) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.inputPhoneUsername = inputPhoneUsername;
        this.inputPassword = inputPassword;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnForgetPassword = btnForgetPassword;
        this.btnQuestion = btnQuestion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to build layout params; attaching is done below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the exception below names the view that was
        // missing.
        int id;
        id = R.id.llContainer;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.inputPhoneUsername;
            EditText inputPhoneUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneUsername != null) {
                id = R.id.inputPassword;
                EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
                // If inputPassword is absent, llContainer and inputPhoneUsername have already been
                // found, id holds R.id.inputPassword, and control falls straight through to the
                // throw.
                if (inputPassword != null) {
                    id = R.id.btnLogin;
                    Button btnLogin = ViewBindings.findChildViewById(rootView, id);
                    if (btnLogin != null) {
                        id = R.id.btnRegister;
                        Button btnRegister = ViewBindings.findChildViewById(rootView, id);
                        if (btnRegister != null) {
                            id = R.id.btnForgetPassword;
                            Button btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
                            if (btnForgetPassword != null) {
                                id = R.id.btnQuestion;
                                Button btnQuestion = ViewBindings.findChildViewById(rootView, id);
                                if (btnQuestion != null) {
                                    // Reached only when all seven lookups returned a view.
                                    return new ActivityLoginBinding((ScrollView) rootView, llContainer, inputPhoneUsername, inputPassword, btnLogin, btnRegister, btnForgetPassword, btnQuestion);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the last ID tried, which is always the
        // first missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
