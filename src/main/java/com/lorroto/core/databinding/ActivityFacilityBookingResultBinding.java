/*
 * Gives typed access to the booking result screen: a FrameLayout root with success and failure
 * messages, two reference-number labels and an OK button. inflate builds
 * R.layout.activity_facility_booking_result and hands the root to bind, which requires all five
 * children and throws naming the first one missing.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_facility_booking_result.xml. */
public final class ActivityFacilityBookingResultBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * bookingFailed and bookingSuccess are both always bound; choosing which one to show is not
     * done here.
     */
    @NonNull
    public final TextView bookingFailed;

    @NonNull
    public final TextView bookingRef;

    @NonNull
    public final TextView bookingSuccess;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView txtReferenceNo;

    private ActivityFacilityBookingResultBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView bookingFailed,
            @NonNull TextView bookingRef,
            @NonNull TextView bookingSuccess,
            @NonNull Button btnOk,
            @NonNull TextView txtReferenceNo) {
        this.rootView = rootView;
        this.bookingFailed = bookingFailed;
        this.bookingRef = bookingRef;
        this.bookingSuccess = bookingSuccess;
        this.btnOk = btnOk;
        this.txtReferenceNo = txtReferenceNo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFacilityBookingResultBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root stays detached and gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFacilityBookingResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is this layout's root, not parent;
        // attaching happens below only on request.
        View root = inflater.inflate(R.layout.activity_facility_booking_result, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacilityBookingResultBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the throw below names it; if btnOk is missing, for example,
        // id is R.id.btnOk.
        int id;
        id = R.id.bookingFailed;
        TextView bookingFailed = ViewBindings.findChildViewById(rootView, id);
        if (bookingFailed != null) {
            id = R.id.bookingRef;
            TextView bookingRef = ViewBindings.findChildViewById(rootView, id);
            if (bookingRef != null) {
                id = R.id.bookingSuccess;
                TextView bookingSuccess = ViewBindings.findChildViewById(rootView, id);
                if (bookingSuccess != null) {
                    id = R.id.btnOk;
                    Button btnOk = ViewBindings.findChildViewById(rootView, id);
                    if (btnOk != null) {
                        id = R.id.txtReferenceNo;
                        TextView txtReferenceNo = ViewBindings.findChildViewById(rootView, id);
                        if (txtReferenceNo != null) {
                            // All five lookups succeeded; the cast needs the layout root to be a
                            // FrameLayout.
                            return new ActivityFacilityBookingResultBinding((FrameLayout) rootView,
                                    bookingFailed, bookingRef, bookingSuccess, btnOk, txtReferenceNo);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName gives the readable name of the id
        // left in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
