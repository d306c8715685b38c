/*
 * Gives typed access to the feedback form, whose root is a ScrollView holding four EditText
 * inputs, a title spinner, an image preview and two buttons for attaching a photo and sending.
 * inflate builds R.layout.activity_feedback and forwards the root to bind, which resolves all
 * eight children by id in a fixed order and throws on the first one missing. The binding only
 * holds the views; reading input text and handling clicks happen wherever this object is used.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_feedback.xml. */
public final class ActivityFeedbackBinding implements ViewBinding {

    /**
     * Typed as ScrollView; since a ScrollView takes a single direct child, the eight bound views
     * sit inside that child and bind must find them below it.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnAttachPhoto;

    @NonNull
    public final Button btnSendMessage;

    @NonNull
    public final ImageView imgUploadImage;

    /**
     * The four EditText fields are independent required views; their text is read from them
     * directly, as the binding stores no values.
     */
    @NonNull
    public final EditText inputComment;

    @NonNull
    public final EditText inputEmail;

    @NonNull
    public final EditText inputName;

    @NonNull
    public final EditText inputPhone;

    @NonNull
    public final Spinner spinnerFeedbackTitle;

    private ActivityFeedbackBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnAttachPhoto,
            @NonNull Button btnSendMessage,
            @NonNull ImageView imgUploadImage,
            @NonNull EditText inputComment,
            @NonNull EditText inputEmail,
            @NonNull EditText inputName,
            @NonNull EditText inputPhone,
            @NonNull Spinner spinnerFeedbackTitle) {
        this.rootView = rootView;
        this.btnAttachPhoto = btnAttachPhoto;
        this.btnSendMessage = btnSendMessage;
        this.imgUploadImage = imgUploadImage;
        this.inputComment = inputComment;
        this.inputEmail = inputEmail;
        this.inputName = inputName;
        this.inputPhone = inputPhone;
        this.spinnerFeedbackTitle = spinnerFeedbackTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is returned detached and without container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater, so bind always receives the ScrollView root
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup; if inputEmail is missing after the first four
        // resolve, id is R.id.inputEmail when the throw runs.
        int id;
        id = R.id.btnAttachPhoto;
        Button btnAttachPhoto = ViewBindings.findChildViewById(rootView, id);
        if (btnAttachPhoto != null) {
            id = R.id.btnSendMessage;
            Button btnSendMessage = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMessage != null) {
                id = R.id.imgUploadImage;
                ImageView imgUploadImage = ViewBindings.findChildViewById(rootView, id);
                if (imgUploadImage != null) {
                    id = R.id.inputComment;
                    EditText inputComment = ViewBindings.findChildViewById(rootView, id);
                    if (inputComment != null) {
                        id = R.id.inputEmail;
                        EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
                        if (inputEmail != null) {
                            id = R.id.inputName;
                            EditText inputName = ViewBindings.findChildViewById(rootView, id);
                            if (inputName != null) {
                                id = R.id.inputPhone;
                                EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
                                if (inputPhone != null) {
                                    id = R.id.spinnerFeedbackTitle;
                                    Spinner spinnerFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (spinnerFeedbackTitle != null) {
                                        // All eight views were found; the cast throws
                                        // ClassCastException if the layout root is not a
                                        // ScrollView.
                                        return new ActivityFeedbackBinding((ScrollView) rootView, btnAttachPhoto,
                                                btnSendMessage, imgUploadImage, inputComment, inputEmail,
                                                inputName, inputPhone, spinnerFeedbackTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the missing view through getResourceName, which yields the
        // package:type/entry form of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
