/*
 * Binds the fragment_single_visitor_form layout, a ScrollView root with six required children: add
 * and submit buttons, a notice CheckBox, a select_period Spinner, a visit_day CalendarView and a
 * visiter_list LinearLayout. Both inflate overloads end in bind. bind looks the children up by ID
 * and returns a binding that holds them all, or throws naming the first absent one.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class FragmentSingleVisitorFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addVisitor;

  @NonNull
  public final Button formSubmit;

  @NonNull
  public final CheckBox noticeMe;

  @NonNull
  public final Spinner selectPeriod;

  /**
   * The view under R.id.visit_day must be a platform CalendarView; any other class fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final CalendarView visitDay;

  @NonNull
  public final LinearLayout visiterList;

  private FragmentSingleVisitorFormBinding(@NonNull ScrollView rootView,
      @NonNull Button addVisitor, @NonNull Button formSubmit, @NonNull CheckBox noticeMe,
      @NonNull Spinner selectPeriod, @NonNull CalendarView visitDay,
      @NonNull LinearLayout visiterList) {
    this.rootView = rootView;
    this.addVisitor = addVisitor;
    this.formSubmit = formSubmit;
    this.noticeMe = noticeMe;
    this.selectPeriod = selectPeriod;
    this.visitDay = visitDay;
    this.visiterList = visiterList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleVisitorFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleVisitorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step. The root is attached by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_single_visitor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleVisitorFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Several IDs here, such as add_visitor and visiter_list, match those in the
      // regularly-visitor form. bind searches only within rootView, so both layouts can reuse them
      // without clashing.
      id = R.id.add_visitor;
      Button addVisitor = ViewBindings.findChildViewById(rootView, id);
      if (addVisitor == null) {
        break missingId;
      }

      id = R.id.form_submit;
      Button formSubmit = ViewBindings.findChildViewById(rootView, id);
      if (formSubmit == null) {
        break missingId;
      }

      id = R.id.notice_me;
      CheckBox noticeMe = ViewBindings.findChildViewById(rootView, id);
      if (noticeMe == null) {
        break missingId;
      }

      id = R.id.select_period;
      Spinner selectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (selectPeriod == null) {
        break missingId;
      }

      id = R.id.visit_day;
      CalendarView visitDay = ViewBindings.findChildViewById(rootView, id);
      if (visitDay == null) {
        break missingId;
      }

      id = R.id.visiter_list;
      LinearLayout visiterList = ViewBindings.findChildViewById(rootView, id);
      if (visiterList == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException for a root of another type.
      return new FragmentSingleVisitorFormBinding((ScrollView) rootView, addVisitor, formSubmit,
          noticeMe, selectPeriod, visitDay, visiterList);
    }
    // For example, a layout that lacks select_period but has the rest breaks with id equal to
    // R.id.select_period, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
