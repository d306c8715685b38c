/*
 * Gives typed access to the facility booking screen, a LinearLayout root holding nine required
 * child views such as date navigation buttons, a time-slot list, an area spinner and a fee label.
 * Both inflate overloads build the view tree from R.layout.activity_facility_booking and pass its
 * root to bind. bind resolves every child by id and fails fast if any is absent. All references
 * are final and set once in the private constructor, so a binding object always points at the
 * views of the one root it was built from.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorroto.core.R;

/** Generated from activity_facility_booking.xml. */
public final class ActivityFacilityBookingBinding implements ViewBinding {

    /**
     * Kept private and typed as LinearLayout; callers reach it only through getRoot, which narrows
     * the ViewBinding return type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnDatePicker;

    @NonNull
    public final ImageButton btnNextDate;

    @NonNull
    public final ImageButton btnPrevDate;

    @NonNull
    public final Button btnSubmitBooking;

    @NonNull
    public final RecyclerView recyclerTimeslots;

    /**
     * A ViewPager2 view, not a date value, found under R.id.selectedDate.
     */
    @NonNull
    public final ViewPager2 selectedDate;

    @NonNull
    public final Spinner spinnerFacilityArea;

    @NonNull
    public final TextView textFacilityArea;

    @NonNull
    public final TextView txtBookingFee;

    /**
     * Private so instances come only from bind, after each argument was found under the same root.
     */
    private ActivityFacilityBookingBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton btnDatePicker,
            @NonNull ImageButton btnNextDate,
            @NonNull ImageButton btnPrevDate,
            @NonNull Button btnSubmitBooking,
            @NonNull RecyclerView recyclerTimeslots,
            @NonNull ViewPager2 selectedDate,
            @NonNull Spinner spinnerFacilityArea,
            @NonNull TextView textFacilityArea,
            @NonNull TextView txtBookingFee) {
        this.rootView = rootView;
        this.btnDatePicker = btnDatePicker;
        this.btnNextDate = btnNextDate;
        this.btnPrevDate = btnPrevDate;
        this.btnSubmitBooking = btnSubmitBooking;
        this.recyclerTimeslots = recyclerTimeslots;
        this.selectedDate = selectedDate;
        this.spinnerFacilityArea = spinnerFacilityArea;
        this.textFacilityArea = textFacilityArea;
        this.txtBookingFee = txtBookingFee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFacilityBookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams from a container and stays detached
        // until the caller adds getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFacilityBookingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than parent, while a non-null parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_facility_booking, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacilityBookingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; when a lookup yields null the nested ifs fall through with
        // id still naming that view. Example: if btnDatePicker and btnNextDate resolve but
        // btnPrevDate does not, id is R.id.btnPrevDate at the throw.
        int id;
        id = R.id.btnDatePicker;
        ImageButton btnDatePicker = ViewBindings.findChildViewById(rootView, id);
        if (btnDatePicker != null) {
            id = R.id.btnNextDate;
            ImageButton btnNextDate = ViewBindings.findChildViewById(rootView, id);
            if (btnNextDate != null) {
                id = R.id.btnPrevDate;
                ImageButton btnPrevDate = ViewBindings.findChildViewById(rootView, id);
                if (btnPrevDate != null) {
                    id = R.id.btnSubmitBooking;
                    Button btnSubmitBooking = ViewBindings.findChildViewById(rootView, id);
                    if (btnSubmitBooking != null) {
                        id = R.id.recyclerTimeslots;
                        RecyclerView recyclerTimeslots = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerTimeslots != null) {
                            id = R.id.selectedDate;
                            ViewPager2 selectedDate = ViewBindings.findChildViewById(rootView, id);
                            if (selectedDate != null) {
                                id = R.id.spinnerFacilityArea;
                                Spinner spinnerFacilityArea = ViewBindings.findChildViewById(rootView, id);
                                if (spinnerFacilityArea != null) {
                                    id = R.id.textFacilityArea;
                                    TextView textFacilityArea = ViewBindings.findChildViewById(rootView, id);
                                    if (textFacilityArea != null) {
                                        id = R.id.txtBookingFee;
                                        TextView txtBookingFee = ViewBindings.findChildViewById(rootView, id);
                                        if (txtBookingFee != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // requires the layout root to be a LinearLayout and
                                            // throws ClassCastException otherwise.
                                            return new ActivityFacilityBookingBinding((LinearLayout) rootView,
                                                    btnDatePicker, btnNextDate, btnPrevDate, btnSubmitBooking,
                                                    recyclerTimeslots, selectedDate, spinnerFacilityArea,
                                                    textFacilityArea, txtBookingFee);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, ending for
        // instance in id/txtBookingFee, so the crash message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
