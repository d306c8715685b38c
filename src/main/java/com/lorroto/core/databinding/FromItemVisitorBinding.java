/*
 * Binds the from_item_visitor layout, a LinearLayout row holding an EditText under visitor_name
 * and a Spinner under visitor_title. inflate builds one row and passes it to bind, which returns a
 * binding with both children or throws naming the first one missing.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class FromItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText visitorName;

  @NonNull
  public final Spinner visitorTitle;

  private FromItemVisitorBinding(@NonNull LinearLayout rootView, @NonNull EditText visitorName,
      @NonNull Spinner visitorTitle) {
    this.rootView = rootView;
    this.visitorName = visitorName;
    this.visitorTitle = visitorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh row. Calling it repeatedly with the same parent yields separate
    // bindings, each with its own EditText and Spinner.
    View root = inflater.inflate(R.layout.from_item_visitor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromItemVisitorBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.visitor_name;
      EditText visitorName = ViewBindings.findChildViewById(rootView, id);
      if (visitorName == null) {
        break missingId;
      }

      // Reached only when visitor_name exists, so if both children are absent the exception names
      // visitor_name.
      id = R.id.visitor_title;
      Spinner visitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FromItemVisitorBinding((LinearLayout) rootView, visitorName, visitorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
