/*
 * Gives typed access to the listitem_visitor_record layout: a ConstraintLayout root with twelve
 * child views. These include ConstraintLayout Barrier and Guideline helpers, two ImageButtons,
 * text for the date and expiry, and LinearLayout and FlexboxLayout containers for weekly and
 * monthly repeat dates plus a visitors list. inflate creates the tree and hands it to bind. bind
 * resolves all twelve ids in field order and constructs the binding only when each is found, so
 * every public field is non-null on a returned instance.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lorroto.core.R;

public final class ListitemVisitorRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is not drawn; it sits at the edge of the views it references, so views constrained
   * to it move as those views change size.
   */
  @NonNull
  public final Barrier barrierVisitorsTop;

  @NonNull
  public final ImageButton btnDelCode;

  @NonNull
  public final TextView expiredText;

  /**
   * A Guideline, also never drawn, gives a position that other views in the layout are constrained
   * to.
   */
  @NonNull
  public final Guideline headerGuideline;

  /**
   * monthlyRepeat and weeklyRepeat are LinearLayouts, while their Dates counterparts are
   * FlexboxLayouts that wrap children onto new lines when a row runs out of width.
   */
  @NonNull
  public final LinearLayout monthlyRepeat;

  @NonNull
  public final FlexboxLayout monthlyRepeatDates;

  @NonNull
  public final TextView recordDate;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View recordHeader;

  /**
   * A LinearLayout container rather than a text view, so visitor entries are child views added to
   * it instead of a single string.
   */
  @NonNull
  public final LinearLayout recordVisitors;

  @NonNull
  public final ImageButton visitorQrCode;

  @NonNull
  public final LinearLayout weeklyRepeat;

  @NonNull
  public final FlexboxLayout weeklyRepeatDates;

  private ListitemVisitorRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVisitorsTop, @NonNull ImageButton btnDelCode,
      @NonNull TextView expiredText, @NonNull Guideline headerGuideline,
      @NonNull LinearLayout monthlyRepeat, @NonNull FlexboxLayout monthlyRepeatDates,
      @NonNull TextView recordDate, @NonNull View recordHeader, @NonNull LinearLayout recordVisitors,
      @NonNull ImageButton visitorQrCode, @NonNull LinearLayout weeklyRepeat,
      @NonNull FlexboxLayout weeklyRepeatDates) {
    this.rootView = rootView;
    this.barrierVisitorsTop = barrierVisitorsTop;
    this.btnDelCode = btnDelCode;
    this.expiredText = expiredText;
    this.headerGuideline = headerGuideline;
    this.monthlyRepeat = monthlyRepeat;
    this.monthlyRepeatDates = monthlyRepeatDates;
    this.recordDate = recordDate;
    this.recordHeader = recordHeader;
    this.recordVisitors = recordVisitors;
    this.visitorQrCode = visitorQrCode;
    this.weeklyRepeat = weeklyRepeat;
    this.weeklyRepeatDates = weeklyRepeatDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the explicit addView below is the sole
    // attachment, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_visitor_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemVisitorRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twelve lookups run in field order, each storing its id first. If monthly_repeat_dates and
    // weekly_repeat_dates are both absent, the break happens at monthly_repeat_dates, which the
    // exception then names, and the weekly one is never searched. Ids are snake_case apart from
    // btnDelCode, which keeps the field's spelling.
    missingId: {
      id = R.id.barrier_visitors_top;
      Barrier barrierVisitorsTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierVisitorsTop == null) {
        break missingId;
      }

      id = R.id.btnDelCode;
      ImageButton btnDelCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDelCode == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.header_guideline;
      Guideline headerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (headerGuideline == null) {
        break missingId;
      }

      id = R.id.monthly_repeat;
      LinearLayout monthlyRepeat = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRepeat == null) {
        break missingId;
      }

      id = R.id.monthly_repeat_dates;
      FlexboxLayout monthlyRepeatDates = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRepeatDates == null) {
        break missingId;
      }

      id = R.id.record_date;
      TextView recordDate = ViewBindings.findChildViewById(rootView, id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.record_header;
      View recordHeader = ViewBindings.findChildViewById(rootView, id);
      if (recordHeader == null) {
        break missingId;
      }

      id = R.id.record_visitors;
      LinearLayout recordVisitors = ViewBindings.findChildViewById(rootView, id);
      if (recordVisitors == null) {
        break missingId;
      }

      id = R.id.visitor_qr_code;
      ImageButton visitorQrCode = ViewBindings.findChildViewById(rootView, id);
      if (visitorQrCode == null) {
        break missingId;
      }

      id = R.id.weekly_repeat;
      LinearLayout weeklyRepeat = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRepeat == null) {
        break missingId;
      }

      id = R.id.weekly_repeat_dates;
      FlexboxLayout weeklyRepeatDates = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRepeatDates == null) {
        break missingId;
      }

      // Reached only with all twelve views found; the cast requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ListitemVisitorRecordBinding((ConstraintLayout) rootView, barrierVisitorsTop,
          btnDelCode, expiredText, headerGuideline, monthlyRepeat, monthlyRepeatDates, recordDate,
          recordHeader, recordVisitors, visitorQrCode, weeklyRepeat, weeklyRepeatDates);
    }
    // id is whichever lookup broke out, turned into its full resource name so the message points
    // at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
