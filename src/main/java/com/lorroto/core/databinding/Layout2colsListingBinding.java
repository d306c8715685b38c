/*
 * Gives typed access to the layout_2cols_listing layout: a FrameLayout root holding a GridView and
 * two TextViews, one for an empty message and one for a warning notice. inflate creates the tree
 * and hands it to bind. bind finds the three children in field order and returns a binding only
 * when all of them exist; otherwise it throws, naming the first id that was not found.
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

public final class Layout2colsListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView list;

  @NonNull
  public final TextView txtEmptyMessage;

  @NonNull
  public final TextView txtWarningNotice;

  private Layout2colsListingBinding(@NonNull FrameLayout rootView, @NonNull GridView list,
      @NonNull TextView txtEmptyMessage, @NonNull TextView txtWarningNotice) {
    this.rootView = rootView;
    this.list = list;
    this.txtEmptyMessage = txtEmptyMessage;
    this.txtWarningNotice = txtWarningNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2colsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout2colsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params and never auto-attached; the
    // explicit addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_2cols_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2colsListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that failed. For
    // example, with list and txtEmptyMessage found but txtWarningNotice absent, the exception
    // names txtWarningNotice. When several are missing, only the earliest in this order is
    // reported.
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

      id = R.id.txtWarningNotice;
      TextView txtWarningNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningNotice == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after every child lookup has already passed.
      return new Layout2colsListingBinding((FrameLayout) rootView, list, txtEmptyMessage,
          txtWarningNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
