/*
 * Binds the griditem_polaroid layout, a LinearLayout root holding a ScaleByWidthImageView under
 * itemImg and a title TextView under item_title. inflate builds the tree and passes it to bind,
 * which returns a binding holding both children or throws naming the first one it cannot find.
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

import com.bravalin.scalewidget.ScaleByWidthImageView;
import com.lorroto.core.R;

public final class GriditemPolaroidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the itemImg ID and field name with the notice grid item but has a different view class
   * and root type, so each binding fits only its own layout.
   */
  @NonNull
  public final ScaleByWidthImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  private GriditemPolaroidBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleByWidthImageView itemImg, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GriditemPolaroidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GriditemPolaroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below attaches the root, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.griditem_polaroid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GriditemPolaroidBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.itemImg;
      ScaleByWidthImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GriditemPolaroidBinding((LinearLayout) rootView, itemImg, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
