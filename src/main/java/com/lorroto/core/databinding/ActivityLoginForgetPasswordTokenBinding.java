/*
 * Binds the activity_login_forget_password_token layout to typed fields: a scrolling root holding
 * a container, four text inputs and three buttons. Either inflate overload ends in bind, which
 * checks the children one at a time in a fixed order. It creates the object only when all eight
 * are present and otherwise throws, naming the first one it could not find. The references are
 * final, so a newly inflated tree needs a new binding.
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

/** Generated from activity_login_forget_password_token.xml, written by hand in the style of the generated bindings. */
public final class ActivityLoginForgetPasswordTokenBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, which narrows the return type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final EditText inputPhoneNumber;

    @NonNull
    public final EditText inputResetToken;

    @NonNull
    public final EditText inputPassword;

    @NonNull
    public final EditText inputConfirmPassword;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnQuestion;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded; this is why
     * each field can be declared non-null.
     */
    private ActivityLoginForgetPasswordTokenBinding(
            @NonNull ScrollView rootView,
            @NonNull LinearLayout llContainer,
            @NonNull EditText inputPhoneNumber,
            @NonNull EditText inputResetToken,
            @NonNull EditText inputPassword,
            @NonNull EditText inputConfirmPassword,
            @NonNull Button btnReset,
            @NonNull Button btnBack,
            @NonNull Button btnQuestion) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.inputPhoneNumber = inputPhoneNumber;
        this.inputResetToken = inputResetToken;
        this.inputPassword = inputPassword;
        this.inputConfirmPassword = inputConfirmPassword;
        this.btnReset = btnReset;
        this.btnBack = btnBack;
        this.btnQuestion = btnQuestion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginForgetPasswordTokenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so whoever
        // later adds the root must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginForgetPasswordTokenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the view by hand when asked, so the root
        // passed to bind is the inflated layout itself, not the parent. attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_forget_password_token, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginForgetPasswordTokenBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception below can report it. For example, if
        // the phone, token and both password inputs are found but btnReset is not, the chain stops
        // with id = R.id.btnReset, and btnBack and btnQuestion are never searched for.
        int id;
        id = R.id.llContainer;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer != null) {
            id = R.id.inputPhoneNumber;
            EditText inputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (inputPhoneNumber != null) {
                id = R.id.inputResetToken;
                EditText inputResetToken = ViewBindings.findChildViewById(rootView, id);
                if (inputResetToken != null) {
                    id = R.id.inputPassword;
                    EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
                    if (inputPassword != null) {
                        id = R.id.inputConfirmPassword;
                        EditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
                        if (inputConfirmPassword != null) {
                            id = R.id.btnReset;
                            Button btnReset = ViewBindings.findChildViewById(rootView, id);
                            if (btnReset != null) {
                                id = R.id.btnBack;
                                Button btnBack = ViewBindings.findChildViewById(rootView, id);
                                if (btnBack != null) {
                                    id = R.id.btnQuestion;
                                    Button btnQuestion = ViewBindings.findChildViewById(rootView, id);
                                    if (btnQuestion != null) {
                                        // Argument order must follow the constructor, since four
                                        // of the values are EditText and three are Button;
                                        // swapping two of the same type would still compile but
                                        // bind the wrong views. The cast requires a ScrollView
                                        // root.
                                        return new ActivityLoginForgetPasswordTokenBinding((ScrollView) rootView, llContainer, inputPhoneNumber, inputResetToken, inputPassword, inputConfirmPassword, btnReset, btnBack, btnQuestion);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // says which view is missing rather than giving a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
