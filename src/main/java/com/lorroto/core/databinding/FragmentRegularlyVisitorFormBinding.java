/*
 * Binds the fragment_regularly_visitor_form layout: a ScrollView root with nine required children,
 * among them start and end date buttons, a repeat Spinner, weekly and monthly GridLayouts, a
 * notice CheckBox, a visiter_list LinearLayout, and add and submit buttons. inflate creates the
 * tree and passes its root to bind. bind resolves every child by ID in a fixed order and builds
 * the binding only if none is missing. The fields are public and final, so code holding the
 * binding reads the views directly without further lookups.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

public final class FragmentRegularlyVisitorFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addVisitor;

  @NonNull
  public final Button formSubmit;

  /**
   * This GridLayout is the AndroidX class, not android.widget.GridLayout. The views under the
   * monthly and weekly IDs must be that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GridLayout monthlyRepeatDate;

  @NonNull
  public final CheckBox noticeMe;

  @NonNull
  public final Spinner repeatSelect;

  @NonNull
  public final LinearLayout visiterList;

  @NonNull
  public final Button visitorEnddate;

  @NonNull
  public final Button visitorStartdate;

  @NonNull
  public final GridLayout weeklyRepeatDate;

  private FragmentRegularlyVisitorFormBinding(@NonNull ScrollView rootView,
      @NonNull Button addVisitor, @NonNull Button formSubmit,
      @NonNull GridLayout monthlyRepeatDate, @NonNull CheckBox noticeMe,
      @NonNull Spinner repeatSelect, @NonNull LinearLayout visiterList,
      @NonNull Button visitorEnddate, @NonNull Button visitorStartdate,
      @NonNull GridLayout weeklyRepeatDate) {
    this.rootView = rootView;
    this.addVisitor = addVisitor;
    this.formSubmit = formSubmit;
    this.monthlyRepeatDate = monthlyRepeatDate;
    this.noticeMe = noticeMe;
    this.repeatSelect = repeatSelect;
    this.visiterList = visiterList;
    this.visitorEnddate = visitorEnddate;
    this.visitorStartdate = visitorStartdate;
    this.weeklyRepeatDate = weeklyRepeatDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegularlyVisitorFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegularlyVisitorFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false applies that parent's layout params to the
    // ScrollView root without adding it. addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_regularly_visitor_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegularlyVisitorFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of their IDs. id is reassigned before each one so that
      // the failure branch knows which lookup broke out.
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

      id = R.id.monthly_repeat_date;
      GridLayout monthlyRepeatDate = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRepeatDate == null) {
        break missingId;
      }

      id = R.id.notice_me;
      CheckBox noticeMe = ViewBindings.findChildViewById(rootView, id);
      if (noticeMe == null) {
        break missingId;
      }

      id = R.id.repeat_select;
      Spinner repeatSelect = ViewBindings.findChildViewById(rootView, id);
      if (repeatSelect == null) {
        break missingId;
      }

      id = R.id.visiter_list;
      LinearLayout visiterList = ViewBindings.findChildViewById(rootView, id);
      if (visiterList == null) {
        break missingId;
      }

      id = R.id.visitor_enddate;
      Button visitorEnddate = ViewBindings.findChildViewById(rootView, id);
      if (visitorEnddate == null) {
        break missingId;
      }

      id = R.id.visitor_startdate;
      Button visitorStartdate = ViewBindings.findChildViewById(rootView, id);
      if (visitorStartdate == null) {
        break missingId;
      }

      id = R.id.weekly_repeat_date;
      GridLayout weeklyRepeatDate = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRepeatDate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentRegularlyVisitorFormBinding((ScrollView) rootView, addVisitor, formSubmit,
          monthlyRepeatDate, noticeMe, repeatSelect, visiterList, visitorEnddate, visitorStartdate,
          weeklyRepeatDate);
    }
    // If both repeat_select and weekly_repeat_date are absent, the chain breaks at repeat_select
    // first, so only that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
