/*
 * Binds the loading dialog, a FrameLayout root holding one LottieAnimationView from the Lottie
 * library. inflate and bind work as in the other bindings here, with a single lookup that either
 * yields the binding or throws.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.lorroto.core.R;

/** Generated from dialog_loading.xml, written by hand in the style of the generated bindings. */
public final class DialogLoadingBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    private DialogLoadingBinding(
            @NonNull FrameLayout rootView,
            @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent for LayoutParams but never attaches there. Attaching happens only
        // through addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.animationView;
        // The generic lookup's result is cast to LottieAnimationView at this assignment, so a view
        // of another class under this id throws ClassCastException.
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            return new DialogLoadingBinding((FrameLayout) rootView, animationView);
        }
        // As the only lookup, the animation view's id is the only one this message can name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
