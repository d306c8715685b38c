/*
 * Gives typed access to the layout_listing layout: a FrameLayout root with a GridView under
 * R.id.list and a TextView under R.id.txtEmptyMessage. These are the same two ids
 * Layout2colsListingBinding resolves, without its warning notice. bind checks both ids before
 * building the binding, so either field being absent in the layout stops construction with an
 * exception.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class LayoutListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView list;

  @NonNull
  public final TextView txtEmptyMessage;

  private LayoutListingBinding(@NonNull FrameLayout rootView, @NonNull GridView list,
      @NonNull TextView txtEmptyMessage) {
    this.rootView = rootView;
    this.list = list;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent is honoured by the addView call
    // below, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // list is searched first, so if both views are missing the exception names list and
    // txtEmptyMessage is never looked up.
    missingId: {
      id = R.id.list;
      GridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txtEmptyMessage;
      TextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      return new LayoutListingBinding((FrameLayout) rootView, list, txtEmptyMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
