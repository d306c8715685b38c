/*
 * Wraps the from_date_button layout, whose whole content is a single SquareButton root, so the
 * binding carries only that view and bind performs no child lookups.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroto.core.R;
import com.lorroto.view.SquareButton;

public final class FromDateButtonBinding implements ViewBinding {
  @NonNull
  private final SquareButton rootView;

  private FromDateButtonBinding(@NonNull SquareButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FromDateButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromDateButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached first. addView below attaches it only when asked, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.from_date_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromDateButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a SquareButton.
    return new FromDateButtonBinding((SquareButton) rootView);
  }
}
