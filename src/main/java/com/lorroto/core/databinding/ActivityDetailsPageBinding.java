/*
 * Binds the details page layout: an emergency indicator bar and label, an image pager with its
 * indicator row, and six text views for title, content, date, time and locations. inflate builds
 * the tree from the layout resource and passes its root to bind. bind finds each of the ten
 * children by ID and returns them together with the FrameLayout root. Fields are final and set
 * only in the private constructor, so every field comes from the one root passed to bind.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorroto.core.R;

public final class ActivityDetailsPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View emergencyIndicatorBar;

  @NonNull
  public final LinearLayout imageIndicator;

  /**
   * Held apart from imageIndicator; nothing in this binding ties the pager to the indicator row,
   * so keeping the two in step is left to the caller.
   */
  @NonNull
  public final ViewPager2 imagesViews;

  @NonNull
  public final TextView txtDetailContent;

  @NonNull
  public final TextView txtDetailDateRange;

  @NonNull
  public final TextView txtDetailDatetime;

  @NonNull
  public final TextView txtDetailLocations;

  @NonNull
  public final TextView txtDetailTimeRange;

  @NonNull
  public final TextView txtDetailTitle;

  @NonNull
  public final TextView txtEmergencyIndicator;

  private ActivityDetailsPageBinding(@NonNull FrameLayout rootView,
      @NonNull View emergencyIndicatorBar, @NonNull LinearLayout imageIndicator,
      @NonNull ViewPager2 imagesViews, @NonNull TextView txtDetailContent,
      @NonNull TextView txtDetailDateRange, @NonNull TextView txtDetailDatetime,
      @NonNull TextView txtDetailLocations, @NonNull TextView txtDetailTimeRange,
      @NonNull TextView txtDetailTitle, @NonNull TextView txtEmergencyIndicator) {
    this.rootView = rootView;
    this.emergencyIndicatorBar = emergencyIndicatorBar;
    this.imageIndicator = imageIndicator;
    this.imagesViews = imagesViews;
    this.txtDetailContent = txtDetailContent;
    this.txtDetailDateRange = txtDetailDateRange;
    this.txtDetailDatetime = txtDetailDatetime;
    this.txtDetailLocations = txtDetailLocations;
    this.txtDetailTimeRange = txtDetailTimeRange;
    this.txtDetailTitle = txtDetailTitle;
    this.txtEmergencyIndicator = txtEmergencyIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // return value as the new root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_details_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsPageBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order, and the first null one ends the block. For example, a layout
    // without txtDetailTimeRange breaks with id equal to R.id.txtDetailTimeRange after the first
    // seven views were found, and the two after it are never searched.
    missingId: {
      id = R.id.emergencyIndicatorBar;
      View emergencyIndicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (emergencyIndicatorBar == null) {
        break missingId;
      }

      id = R.id.imageIndicator;
      LinearLayout imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.imagesViews;
      ViewPager2 imagesViews = ViewBindings.findChildViewById(rootView, id);
      if (imagesViews == null) {
        break missingId;
      }

      id = R.id.txtDetailContent;
      TextView txtDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailContent == null) {
        break missingId;
      }

      id = R.id.txtDetailDateRange;
      TextView txtDetailDateRange = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDateRange == null) {
        break missingId;
      }

      id = R.id.txtDetailDatetime;
      TextView txtDetailDatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailDatetime == null) {
        break missingId;
      }

      id = R.id.txtDetailLocations;
      TextView txtDetailLocations = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailLocations == null) {
        break missingId;
      }

      id = R.id.txtDetailTimeRange;
      TextView txtDetailTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTimeRange == null) {
        break missingId;
      }

      id = R.id.txtDetailTitle;
      TextView txtDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailTitle == null) {
        break missingId;
      }

      id = R.id.txtEmergencyIndicator;
      TextView txtEmergencyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtEmergencyIndicator == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast fails with a ClassCastException if
      // the root is not a FrameLayout.
      return new ActivityDetailsPageBinding((FrameLayout) rootView, emergencyIndicatorBar,
          imageIndicator, imagesViews, txtDetailContent, txtDetailDateRange, txtDetailDatetime,
          txtDetailLocations, txtDetailTimeRange, txtDetailTitle, txtEmergencyIndicator);
    }
    // The error path is reached only through a break, so id always holds a real lookup ID here and
    // the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
