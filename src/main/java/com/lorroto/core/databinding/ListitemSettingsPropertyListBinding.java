/*
 * Gives typed access to the listitem_settings_property_list layout: a LinearLayout root holding
 * two ImageButtons, btnRemoveProperty and btnSelectUnit, and a propertyText TextView. inflate
 * creates the tree and passes it to bind. bind checks the three ids in field order and either
 * returns a binding whose public fields are all non-null or throws, naming the first id the layout
 * lacks. Callers attach listeners or text through these fields and add the item through getRoot.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class ListitemSettingsPropertyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRemoveProperty;

  @NonNull
  public final ImageButton btnSelectUnit;

  @NonNull
  public final TextView propertyText;

  private ListitemSettingsPropertyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnRemoveProperty, @NonNull ImageButton btnSelectUnit,
      @NonNull TextView propertyText) {
    this.rootView = rootView;
    this.btnRemoveProperty = btnRemoveProperty;
    this.btnSelectUnit = btnSelectUnit;
    this.propertyText = propertyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSettingsPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSettingsPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params here; the root is attached solely by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_settings_property_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSettingsPropertyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go btnRemoveProperty, btnSelectUnit, propertyText. If the layout lacked both
    // buttons, id would still hold R.id.btnRemoveProperty at the break, so the message names that
    // one and btnSelectUnit is never searched.
    missingId: {
      id = R.id.btnRemoveProperty;
      ImageButton btnRemoveProperty = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveProperty == null) {
        break missingId;
      }

      id = R.id.btnSelectUnit;
      ImageButton btnSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectUnit == null) {
        break missingId;
      }

      id = R.id.propertyText;
      TextView propertyText = ViewBindings.findChildViewById(rootView, id);
      if (propertyText == null) {
        break missingId;
      }

      // Only reached with all three children found; the cast then requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new ListitemSettingsPropertyListBinding((LinearLayout) rootView, btnRemoveProperty,
          btnSelectUnit, propertyText);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
