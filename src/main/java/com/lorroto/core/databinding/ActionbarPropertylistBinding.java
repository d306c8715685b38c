/*
 * Gives typed access to the property-list action bar: back button, title, edit button and back
 * area, each looked up once by ID under a LinearLayout root. The inflate overloads build the
 * layout and pass its root to bind, and bind also works on a root inflated elsewhere. A missing
 * child stops binding with a NullPointerException naming that child's resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class ActionbarPropertylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionbarBack;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final View vBackArea;

  private ActionbarPropertylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionbarBack, @NonNull TextView actionbarTitle,
      @NonNull AppCompatButton btnEdit, @NonNull View vBackArea) {
    this.rootView = rootView;
    this.actionbarBack = actionbarBack;
    this.actionbarTitle = actionbarTitle;
    this.btnEdit = btnEdit;
    this.vBackArea = vBackArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarPropertylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarPropertylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind. Attaching happens next,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.actionbar_propertylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarPropertylistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; for example, if btnEdit is absent, the break leaves id at
    // R.id.btnEdit and the back area is never searched.
    missingId: {
      id = R.id.actionbar_back;
      ImageButton actionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBack == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.v_back_area;
      View vBackArea = ViewBindings.findChildViewById(rootView, id);
      if (vBackArea == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActionbarPropertylistBinding((LinearLayout) rootView, actionbarBack, actionbarTitle,
          btnEdit, vBackArea);
    }
    // getResourceName turns the integer ID into its package:type/name form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
