/*
 * Binds the pageitme_shuttlebus_datetime_table layout, exposing its date TextView and its
 * GridLayout as typed fields under a LinearLayout root. inflate inflates the layout and delegates
 * to bind, which looks up gridTimetable and then textDate and builds the instance only if both
 * exist.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class PageitmeShuttlebusDatetimeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridTimetable;

  @NonNull
  public final TextView textDate;

  private PageitmeShuttlebusDatetimeTableBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridTimetable, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.gridTimetable = gridTimetable;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageitmeShuttlebusDatetimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageitmeShuttlebusDatetimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params of the right type here; the root is
    // attached, if at all, in the next step.
    View root = inflater.inflate(R.layout.pageitme_shuttlebus_datetime_table, parent, false);
    // This branch needs a non-null parent; calling with attachToParent true and no parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageitmeShuttlebusDatetimeTableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.gridTimetable;
      GridLayout gridTimetable = ViewBindings.findChildViewById(rootView, id);
      if (gridTimetable == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown.
      return new PageitmeShuttlebusDatetimeTableBinding((LinearLayout) rootView, gridTimetable,
          textDate);
    }
    // If gridTimetable is absent, textDate is never looked up and the message names gridTimetable
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
