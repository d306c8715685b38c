/*
 * Binds the spinner_item_home_address layout: its FrameLayout root and one TextView,
 * txtUserAddress. Call inflate to create and bind a new view, or bind on a view already inflated
 * from that layout. Both paths return an instance only when the text view is present and otherwise
 * throw a NullPointerException naming the missing ID.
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

public final class SpinnerItemHomeAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved once in bind and held for the binding's lifetime, so callers reach the text view
   * without searching the view tree again.
   */
  @NonNull
  public final TextView txtUserAddress;

  private SpinnerItemHomeAddressBinding(@NonNull FrameLayout rootView,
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
  public static SpinnerItemHomeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to the
    // parent; attaching is left to the check below.
    View root = inflater.inflate(R.layout.spinner_item_home_address, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemHomeAddressBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtUserAddress;
      TextView txtUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtUserAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new SpinnerItemHomeAddressBinding((FrameLayout) rootView, txtUserAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
