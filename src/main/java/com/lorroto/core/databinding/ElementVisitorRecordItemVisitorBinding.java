/*
 * Wraps the element_visitor_record_item_visitor layout, a lone TextView root, so there are no
 * child IDs to resolve and bind only checks for null and casts.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroto.core.R;

public final class ElementVisitorRecordItemVisitorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ElementVisitorRecordItemVisitorBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementVisitorRecordItemVisitorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementVisitorRecordItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_visitor_record_item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementVisitorRecordItemVisitorBinding bind(@NonNull View rootView) {
    // Null is rejected here with a NullPointerException naming the parameter, instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException, so this binding fits only
    // a TextView root.
    return new ElementVisitorRecordItemVisitorBinding((TextView) rootView);
  }
}
