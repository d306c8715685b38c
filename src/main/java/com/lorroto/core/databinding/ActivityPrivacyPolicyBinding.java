/*
 * Wraps the activity_privacy_policy layout, whose only bound view is its FrameLayout root. Because
 * no child IDs are looked up, bind cannot fail on missing views.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroto.core.R;

/** Generated from activity_privacy_policy.xml, written by hand in the style of the generated bindings. */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {

    /**
     * The only field; there are no child views to hold.
     */
    @NonNull
    private final FrameLayout rootView;

    private ActivityPrivacyPolicyBinding(
            @NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false and the view is added separately, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, the null check is the only way bind throws
        // NullPointerException; a root that is not a FrameLayout still fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivityPrivacyPolicyBinding((FrameLayout) rootView);
    }
}
