/*
 * Gives typed access to the feedback result screen: a FrameLayout root holding an OK button and
 * two message TextViews for a failed and a successful send. inflate builds
 * R.layout.activity_feedback_result and passes the root to bind, which requires all three
 * children.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_feedback_result.xml. */
public final class ActivityFeedbackResultBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Shares the btnOk id name with the booking result screen; lookups are confined to this root,
     * so the two do not clash.
     */
    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView sendFailed;

    @NonNull
    public final TextView sendSuccess;

    private ActivityFeedbackResultBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button btnOk,
            @NonNull TextView sendFailed,
            @NonNull TextView sendSuccess) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.sendFailed = sendFailed;
        this.sendSuccess = sendSuccess;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: root detached, no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so bind gets this layout's FrameLayout root.
        View root = inflater.inflate(R.layout.activity_feedback_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackResultBinding bind(@NonNull View rootView) {
        // Follows each lookup; if sendFailed is missing, id is R.id.sendFailed when the throw
        // runs.
        int id;
        id = R.id.btnOk;
        Button btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
            id = R.id.sendFailed;
            TextView sendFailed = ViewBindings.findChildViewById(rootView, id);
            if (sendFailed != null) {
                id = R.id.sendSuccess;
                TextView sendSuccess = ViewBindings.findChildViewById(rootView, id);
                if (sendSuccess != null) {
                    return new ActivityFeedbackResultBinding((FrameLayout) rootView, btnOk, sendFailed,
                            sendSuccess);
                }
            }
        }
        // Thrown when any of the three lookups returns null, naming that id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
