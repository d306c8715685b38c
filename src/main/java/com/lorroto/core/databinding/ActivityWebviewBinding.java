/*
 * Binds the WebView screen, whose FrameLayout root holds a single WebView. inflate builds the
 * layout and bind looks up that one child, so getRoot and webView come from the same inflation.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_webview.xml, written by hand in the style of the generated bindings. */
public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    private ActivityWebviewBinding(
            @NonNull FrameLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent-less overload inflates with a null parent, so the root's layout_ attributes
        // are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.webView;
        // Returns null rather than throwing when the id is not under rootView; the check below
        // turns that into the exception carrying the resource name.
        WebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new ActivityWebviewBinding((FrameLayout) rootView, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
