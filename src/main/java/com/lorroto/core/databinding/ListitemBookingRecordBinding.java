/*
 * Gives typed access to the listitem_booking_record layout: a ConstraintLayout root and seventeen
 * child views. Among them are three parallel sets named active, expired and used, each made of a
 * Group, an icon TextView and a header View, plus facility, amount, date, period and separator
 * views. inflate creates the tree and passes it to bind, which resolves every child by id in field
 * order. A binding is built only when none of the seventeen is missing, so all public fields are
 * non-null afterwards.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class ListitemBookingRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group helper: a visibility change on it is applied to the views it
   * references in the layout, and expiredGroup and usedGroup work the same way.
   */
  @NonNull
  public final Group activeGroup;

  @NonNull
  public final TextView activeIcon;

  @NonNull
  public final View dummyView;

  @NonNull
  public final Group expiredGroup;

  @NonNull
  public final TextView expiredIcon;

  @NonNull
  public final ImageView facilityIcon;

  /**
   * The three header fields, dummyView and recordSeparator are typed only as View, so callers get
   * View methods for them and must cast for anything more specific.
   */
  @NonNull
  public final View headerActive;

  @NonNull
  public final View headerExpired;

  /**
   * A ConstraintLayout Guideline is not drawn; other views in the layout are positioned against
   * it, so moving it shifts whatever is constrained to it.
   */
  @NonNull
  public final Guideline headerGuideline;

  @NonNull
  public final View headerUsed;

  @NonNull
  public final TextView recordAmount;

  @NonNull
  public final TextView recordDate;

  @NonNull
  public final TextView recordPeriods;

  @NonNull
  public final View recordSeparator;

  @NonNull
  public final TextView txtFacilityName;

  @NonNull
  public final Group usedGroup;

  @NonNull
  public final TextView usedIcon;

  private ListitemBookingRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group activeGroup, @NonNull TextView activeIcon, @NonNull View dummyView,
      @NonNull Group expiredGroup, @NonNull TextView expiredIcon, @NonNull ImageView facilityIcon,
      @NonNull View headerActive, @NonNull View headerExpired, @NonNull Guideline headerGuideline,
      @NonNull View headerUsed, @NonNull TextView recordAmount, @NonNull TextView recordDate,
      @NonNull TextView recordPeriods, @NonNull View recordSeparator,
      @NonNull TextView txtFacilityName, @NonNull Group usedGroup, @NonNull TextView usedIcon) {
    this.rootView = rootView;
    this.activeGroup = activeGroup;
    this.activeIcon = activeIcon;
    this.dummyView = dummyView;
    this.expiredGroup = expiredGroup;
    this.expiredIcon = expiredIcon;
    this.facilityIcon = facilityIcon;
    this.headerActive = headerActive;
    this.headerExpired = headerExpired;
    this.headerGuideline = headerGuideline;
    this.headerUsed = headerUsed;
    this.recordAmount = recordAmount;
    this.recordDate = recordDate;
    this.recordPeriods = recordPeriods;
    this.recordSeparator = recordSeparator;
    this.txtFacilityName = txtFacilityName;
    this.usedGroup = usedGroup;
    this.usedIcon = usedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBookingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBookingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent just for layout params; attachment, if requested, is the explicit
    // addView that follows, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.listitem_booking_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBookingRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Seventeen lookups run in field order, each setting id before it searches. If every view is
    // present except header_guideline and record_date, the break comes at header_guideline, since
    // it is checked earlier, and record_date is never searched. Most ids are snake_case while the
    // fields are camelCase; facilityIcon and txtFacilityName are spelled the same in both.
    missingId: {
      id = R.id.active_group;
      Group activeGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeGroup == null) {
        break missingId;
      }

      id = R.id.active_icon;
      TextView activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.expired_group;
      Group expiredGroup = ViewBindings.findChildViewById(rootView, id);
      if (expiredGroup == null) {
        break missingId;
      }

      id = R.id.expired_icon;
      TextView expiredIcon = ViewBindings.findChildViewById(rootView, id);
      if (expiredIcon == null) {
        break missingId;
      }

      id = R.id.facilityIcon;
      ImageView facilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (facilityIcon == null) {
        break missingId;
      }

      id = R.id.header_active;
      View headerActive = ViewBindings.findChildViewById(rootView, id);
      if (headerActive == null) {
        break missingId;
      }

      id = R.id.header_expired;
      View headerExpired = ViewBindings.findChildViewById(rootView, id);
      if (headerExpired == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.header_used;
      View headerUsed = ViewBindings.findChildViewById(rootView, id);
      if (headerUsed == null) {
        break missingId;
      }

      id = R.id.record_amount;
      TextView recordAmount = ViewBindings.findChildViewById(rootView, id);
      if (recordAmount == null) {
        break missingId;
      }

      id = R.id.record_date;
      TextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.record_periods;
      TextView recordPeriods = ViewBindings.findChildViewById(rootView, id);
      if (recordPeriods == null) {
        break missingId;
      }

      id = R.id.record_separator;
      View recordSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recordSeparator == null) {
        break missingId;
      }

      id = R.id.txtFacilityName;
      TextView txtFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (txtFacilityName == null) {
        break missingId;
      }

      id = R.id.used_group;
      Group usedGroup = ViewBindings.findChildViewById(rootView, id);
      if (usedGroup == null) {
        break missingId;
      }

      id = R.id.used_icon;
      TextView usedIcon = ViewBindings.findChildViewById(rootView, id);
      if (usedIcon == null) {
        break missingId;
      }

      // The constructor is reached only when all seventeen lookups returned non-null. The cast
      // still requires the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ListitemBookingRecordBinding((ConstraintLayout) rootView, activeGroup, activeIcon,
          dummyView, expiredGroup, expiredIcon, facilityIcon, headerActive, headerExpired,
          headerGuideline, headerUsed, recordAmount, recordDate, recordPeriods, recordSeparator,
          txtFacilityName, usedGroup, usedIcon);
    }
    // id holds whichever lookup broke out, and the thrown NullPointerException carries that id's
    // full resource name so the offending layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
