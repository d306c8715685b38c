/*
 * Binds the activity_pager layout, whose root is a LinearLayout holding a TabLayout and a
 * ViewPager2. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the tabs first and then the pager, and returns an instance only if both exist. Any pairing of
 * the tabs with the pager is left to the caller.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lorroto.core.R;

/** Generated from activity_pager.xml, written by hand in the style of the generated bindings. */
public final class ActivityPagerBinding implements ViewBinding {

    /**
     * Private and returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params come from a container and nothing is attached.
     */
    @NonNull
    public static ActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and the view is added by hand below, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPagerBinding bind(@NonNull View rootView) {
        // If tabs is missing, id stays R.id.tabs and the pager is never looked up; if only the
        // pager is missing, the message names R.id.viewPager.
        int id;
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
        if (tabs != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // The cast assumes the layout root is a LinearLayout; any other type raises
                // ClassCastException.
                return new ActivityPagerBinding((LinearLayout) rootView, tabs, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
