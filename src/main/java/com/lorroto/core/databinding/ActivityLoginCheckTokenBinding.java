/*
 * Holds typed references to the views of the activity_login_check_token layout: a scrolling root,
 * a container, one text input and two buttons. Both inflate overloads end in bind, and bind can
 * also be called on a root that was inflated elsewhere. bind looks up each child by ID in a fixed
 * order and builds the object only when all four are found, so every public field is set once and
 * never queried again.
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

/** Generated from activity_login_check_token.xml, written by hand in the style of the generated bindings. */
public final class ActivityLoginCheckTokenBinding implements ViewBinding {

    /**
     * Private and exposed through getRoot, which returns it typed as a ScrollView rather than a
     * plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final EditText inputLoginToken;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnUserLogin;

    /**
     * Private so that bind is the only way to create an instance, which is what lets every field
     * be marked non-null.
     */
    private ActivityLoginCheckTokenBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout llContainer,
            @NonNull EditText inputLoginToken,
            @NonNull Button btnNext,
            @NonNull Button btnUserLogin) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.inputLoginToken = inputLoginToken;
        this.btnNext = btnNext;
        this.btnUserLogin = btnUserLogin;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginCheckTokenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginCheckTokenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but it always
        // inflates with attach false. Attaching is done separately below, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_check_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginCheckTokenBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so a failure names the first missing view. For
        // example, if btnNext is absent, the exception reports R.id.btnNext and btnUserLogin is
        // never looked up.
        int id;
        id = R.id.llContainer;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.inputLoginToken;
            EditText inputLoginToken = ViewBindings.findChildViewById(rootView, id);
            if (inputLoginToken != null) {
                id = R.id.btnNext;
                Button btnNext = ViewBindings.findChildViewById(rootView, id);
                if (btnNext != null) {
                    id = R.id.btnUserLogin;
                    Button btnUserLogin = ViewBindings.findChildViewById(rootView, id);
                    if (btnUserLogin != null) {
                        // The cast assumes the layout root is a ScrollView; any other root type
                        // raises ClassCastException here.
                        return new ActivityLoginCheckTokenBinding((ScrollView) rootView, llContainer, inputLoginToken, btnNext, btnUserLogin);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
