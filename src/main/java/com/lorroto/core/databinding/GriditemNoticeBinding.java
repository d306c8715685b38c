/*
 * Binds the griditem_notice layout, a ConstraintLayout root with an emergency indicator bar and
 * text, a datetime TextView, a JCropImageView image and a title TextView. inflate creates the
 * tree, and bind resolves the five children by ID, returning a binding only when every one is
 * present.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jimcoven.view.JCropImageView;
import com.lorroto.core.R;

public final class GriditemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available on
   * it without a cast.
   */
  @NonNull
  public final View emergencyIndicatorBar;

  @NonNull
  public final TextView emergencyIndicatorText;

  @NonNull
  public final TextView itemDatetime;

  /**
   * The view under R.id.itemImg must be a JCropImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final JCropImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  private GriditemNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emergencyIndicatorBar, @NonNull TextView emergencyIndicatorText,
      @NonNull TextView itemDatetime, @NonNull JCropImageView itemImg,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.emergencyIndicatorBar = emergencyIndicatorBar;
    this.emergencyIndicatorText = emergencyIndicatorText;
    this.itemDatetime = itemDatetime;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent applies its layout params to the ConstraintLayout root while leaving it
    // unattached. Attaching is left to the addView step.
    View root = inflater.inflate(R.layout.griditem_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemNoticeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order decides which ID is reported. With emergencyIndicatorBar and item_title both absent,
      // the first break leaves id at R.id.emergencyIndicatorBar.
      id = R.id.emergencyIndicatorBar;
      View emergencyIndicatorBar = ViewBindings.findChildViewById(rootView, id);
      if (emergencyIndicatorBar == null) {
        break missingId;
      }

      id = R.id.emergency_indicator_text;
      TextView emergencyIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (emergencyIndicatorText == null) {
        break missingId;
      }

      id = R.id.item_datetime;
      TextView itemDatetime = ViewBindings.findChildViewById(rootView, id);
      if (itemDatetime == null) {
        break missingId;
      }

      id = R.id.itemImg;
      JCropImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException unless it is a ConstraintLayout.
      return new GriditemNoticeBinding((ConstraintLayout) rootView, emergencyIndicatorBar,
          emergencyIndicatorText, itemDatetime, itemImg, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
