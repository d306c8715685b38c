/*
 * Binds the spinner_item_form layout, a FrameLayout holding one TextView, and exposes that text
 * view as txtUserAddress. The inflate overloads inflate the layout and pass its root to bind. bind
 * fails with a NullPointerException naming the ID when the text view is absent, so a returned
 * instance always has both fields set.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class SpinnerItemFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtUserAddress;

  private SpinnerItemFormBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtUserAddress) {
    this.rootView = rootView;
    this.txtUserAddress = txtUserAddress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemFormBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      // The ID stays in id so the error path can name it if the lookup fails.
      id = R.id.txtUserAddress;
      TextView txtUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtUserAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new SpinnerItemFormBinding((FrameLayout) rootView, txtUserAddress);
    }
    // getResourceName turns the integer ID into a readable package:id/txtUserAddress style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
