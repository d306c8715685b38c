/*
 * Binds the footer_add_property layout, a LinearLayout root with one required child LinearLayout
 * under R.id.btnAddProperty. inflate builds the tree and defers to bind, which either returns a
 * binding that holds both views or throws when the child is absent.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class FooterAddPropertyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddProperty;

  private FooterAddPropertyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddProperty) {
    this.rootView = rootView;
    this.btnAddProperty = btnAddProperty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_add_property, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The one-argument
      // inflate passes null and false, so it never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterAddPropertyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btnAddProperty;
      LinearLayout btnAddProperty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProperty == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new FooterAddPropertyBinding((LinearLayout) rootView, btnAddProperty);
    }
    // With only one lookup, id can only be R.id.btnAddProperty at this point, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
