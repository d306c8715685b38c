/*
 * Gives typed access to the eight child views of the pageitem_shuttlebus_timetable layout: three
 * images, a LinearLayout container and four text views. Either inflate overload inflates the
 * layout and passes its root to bind. bind can also be called on a view already inflated from that
 * layout. bind resolves every child before calling the private constructor, so any returned
 * instance has all fields set. A missing ID therefore fails at bind time instead of at first use.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class PageitemShuttlebusTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBusstop;

  @NonNull
  public final ImageView imgDoDisturbOn;

  @NonNull
  public final LinearLayout layoutTablesContainer;

  @NonNull
  public final TextView txtFromArea;

  @NonNull
  public final TextView txtFromLocation;

  @NonNull
  public final TextView txtToArea;

  @NonNull
  public final TextView txtToLocation;

  private PageitemShuttlebusTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArrow, @NonNull ImageView imgBusstop,
      @NonNull ImageView imgDoDisturbOn, @NonNull LinearLayout layoutTablesContainer,
      @NonNull TextView txtFromArea, @NonNull TextView txtFromLocation,
      @NonNull TextView txtToArea, @NonNull TextView txtToLocation) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgBusstop = imgBusstop;
    this.imgDoDisturbOn = imgDoDisturbOn;
    this.layoutTablesContainer = layoutTablesContainer;
    this.txtFromArea = txtFromArea;
    this.txtFromLocation = txtFromLocation;
    this.txtToArea = txtToArea;
    this.txtToLocation = txtToLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageitemShuttlebusTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageitemShuttlebusTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build layout params for the
    // parent's type, while the root stays detached until the explicit step below.
    View root = inflater.inflate(R.layout.pageitem_shuttlebus_timetable, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageitemShuttlebusTimetableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks to the error path below, skipping the return, with id still holding
    // the ID being sought.
    missingId: {
      id = R.id.imgArrow;
      // findChildViewById searches within rootView's children, not rootView itself, and returns
      // null if nothing matches.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBusstop;
      ImageView imgBusstop = ViewBindings.findChildViewById(rootView, id);
      if (imgBusstop == null) {
        break missingId;
      }

      id = R.id.imgDoDisturbOn;
      ImageView imgDoDisturbOn = ViewBindings.findChildViewById(rootView, id);
      if (imgDoDisturbOn == null) {
        break missingId;
      }

      id = R.id.layoutTablesContainer;
      LinearLayout layoutTablesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTablesContainer == null) {
        break missingId;
      }

      id = R.id.txtFromArea;
      TextView txtFromArea = ViewBindings.findChildViewById(rootView, id);
      if (txtFromArea == null) {
        break missingId;
      }

      id = R.id.txtFromLocation;
      TextView txtFromLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFromLocation == null) {
        break missingId;
      }

      id = R.id.txtToArea;
      TextView txtToArea = ViewBindings.findChildViewById(rootView, id);
      if (txtToArea == null) {
        break missingId;
      }

      id = R.id.txtToLocation;
      TextView txtToLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtToLocation == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new PageitemShuttlebusTimetableBinding((ConstraintLayout) rootView, imgArrow,
          imgBusstop, imgDoDisturbOn, layoutTablesContainer, txtFromArea, txtFromLocation,
          txtToArea, txtToLocation);
    }
    // Example: if imgArrow and imgBusstop are found but imgDoDisturbOn is not, id equals
    // R.id.imgDoDisturbOn here and getResourceName yields a package:id/imgDoDisturbOn style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
