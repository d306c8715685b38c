/*
 * Binds the actionbar layout's back button, title text and back area to typed fields, found once
 * by ID under a LinearLayout root. Callers either inflate the layout here or pass an existing root
 * to bind. bind fails fast with the resource name of the first child it cannot find.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class ActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final AppCompatTextView actionbarTitle;

  @NonNull
  public final View vBackArea;

  private ActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton actionbarBack,
      @NonNull AppCompatTextView actionbarTitle, @NonNull View vBackArea) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.vBackArea = vBackArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that parent
    // and returns the inflated root rather than the parent. The root is added by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID just tried, so only that first missing view is reported.
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      AppCompatTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.v_back_area;
      View vBackArea = ViewBindings.findChildViewById(rootView, id);
      if (vBackArea == null) {
        break missingId;
      }

      return new ActionbarBinding((LinearLayout) rootView, actionbarBack, actionbarTitle,
          vBackArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
