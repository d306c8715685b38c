/*
 * Gives typed access to the griditem_shuttlebus_tickets layout: its LinearLayout root plus the
 * txtPrice and txtTicketNum TextViews. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and calls the private constructor only after every lookup
 * succeeds, so the public fields are never null on a returned instance.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class GriditemShuttlebusTicketsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTicketNum;

  private GriditemShuttlebusTicketsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPrice, @NonNull TextView txtTicketNum) {
    this.rootView = rootView;
    this.txtPrice = txtPrice;
    this.txtTicketNum = txtTicketNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemShuttlebusTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemShuttlebusTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build the root's layout params from
    // parent without attaching it. Attaching happens just below instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.griditem_shuttlebus_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemShuttlebusTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTicketNum;
      TextView txtTicketNum = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketNum == null) {
        break missingId;
      }

      return new GriditemShuttlebusTicketsBinding((LinearLayout) rootView, txtPrice, txtTicketNum);
    }
    // Reached only through a break, with id holding the last id tried. If txtPrice exists but
    // txtTicketNum does not, the message ends with the resource name of txtTicketNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
