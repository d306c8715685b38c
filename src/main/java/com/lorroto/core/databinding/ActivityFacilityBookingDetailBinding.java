/*
 * Gives typed access to the booking detail screen, a FrameLayout root with fourteen required
 * children: thirteen TextViews and one ImageView for the facility icon. Callers get an instance
 * from either inflate overload, which builds R.layout.activity_facility_booking_detail and
 * forwards the root to bind, or from bind directly on a tree already inflated. bind checks every
 * child in a fixed order, from active_icon to used_icon, and either returns a fully populated
 * binding or throws naming the first id it could not find. The fields are final, so one object
 * stays tied to the views of a single root.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_facility_booking_detail.xml. */
public final class ActivityFacilityBookingDetailBinding implements ViewBinding {

    /**
     * Private and typed as FrameLayout; getRoot is the only way out, matching the ViewBinding
     * contract.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A TextView, not an ImageView, despite the field name; bind finds it under R.id.active_icon,
     * whose underscore form differs from the field's camel case.
     */
    @NonNull
    public final TextView activeIcon;

    @NonNull
    public final TextView bookingNoticeTxt;

    /**
     * bookingStateConfirmed, bookingStateExpired and bookingStateUsed are three separate required
     * TextViews; the binding holds all of them side by side and does not choose between them.
     */
    @NonNull
    public final TextView bookingStateConfirmed;

    @NonNull
    public final TextView bookingStateExpired;

    @NonNull
    public final TextView bookingStateUsed;

    /**
     * Also a TextView, looked up under R.id.expired_icon.
     */
    @NonNull
    public final TextView expiredIcon;

    @NonNull
    public final ImageView imgFacilityIcon;

    @NonNull
    public final TextView txtBookingDate;

    @NonNull
    public final TextView txtBookingDetailHeader;

    /**
     * Same id name as the fee label in the booking screen, but each binding searches only beneath
     * its own root, so the two never resolve to each other's view.
     */
    @NonNull
    public final TextView txtBookingFee;

    @NonNull
    public final TextView txtBookingRef;

    @NonNull
    public final TextView txtBookingTime;

    @NonNull
    public final TextView txtFacilityName;

    /**
     * A TextView looked up under R.id.used_icon, the last id bind checks.
     */
    @NonNull
    public final TextView usedIcon;

    /**
     * Private so instances come only from bind, after all fourteen views were found under the same
     * root.
     */
    private ActivityFacilityBookingDetailBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView activeIcon,
            @NonNull TextView bookingNoticeTxt,
            @NonNull TextView bookingStateConfirmed,
            @NonNull TextView bookingStateExpired,
            @NonNull TextView bookingStateUsed,
            @NonNull TextView expiredIcon,
            @NonNull ImageView imgFacilityIcon,
            @NonNull TextView txtBookingDate,
            @NonNull TextView txtBookingDetailHeader,
            @NonNull TextView txtBookingFee,
            @NonNull TextView txtBookingRef,
            @NonNull TextView txtBookingTime,
            @NonNull TextView txtFacilityName,
            @NonNull TextView usedIcon) {
        this.rootView = rootView;
        this.activeIcon = activeIcon;
        this.bookingNoticeTxt = bookingNoticeTxt;
        this.bookingStateConfirmed = bookingStateConfirmed;
        this.bookingStateExpired = bookingStateExpired;
        this.bookingStateUsed = bookingStateUsed;
        this.expiredIcon = expiredIcon;
        this.imgFacilityIcon = imgFacilityIcon;
        this.txtBookingDate = txtBookingDate;
        this.txtBookingDetailHeader = txtBookingDetailHeader;
        this.txtBookingFee = txtBookingFee;
        this.txtBookingRef = txtBookingRef;
        this.txtBookingTime = txtBookingTime;
        this.txtFacilityName = txtFacilityName;
        this.usedIcon = usedIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFacilityBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container LayoutParams;
        // the caller must place getRoot() into a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFacilityBookingDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root, which bind
        // needs; parent, when present, only supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_facility_booking_detail, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFacilityBookingDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on the first null, it still holds the missing view's
        // id. Example: if the first six resolve but imgFacilityIcon does not, id equals
        // R.id.imgFacilityIcon when the throw runs.
        int id;
        // Ids follow the layout's names, so snake case ids such as active_icon map to camelCase
        // fields such as activeIcon.
        id = R.id.active_icon;
        TextView activeIcon = ViewBindings.findChildViewById(rootView, id);
        if (activeIcon != null) {
            id = R.id.bookingNoticeTxt;
            TextView bookingNoticeTxt = ViewBindings.findChildViewById(rootView, id);
            if (bookingNoticeTxt != null) {
                id = R.id.bookingStateConfirmed;
                TextView bookingStateConfirmed = ViewBindings.findChildViewById(rootView, id);
                if (bookingStateConfirmed != null) {
                    id = R.id.bookingStateExpired;
                    TextView bookingStateExpired = ViewBindings.findChildViewById(rootView, id);
                    if (bookingStateExpired != null) {
                        id = R.id.bookingStateUsed;
                        TextView bookingStateUsed = ViewBindings.findChildViewById(rootView, id);
                        if (bookingStateUsed != null) {
                            id = R.id.expired_icon;
                            TextView expiredIcon = ViewBindings.findChildViewById(rootView, id);
                            if (expiredIcon != null) {
                                id = R.id.imgFacilityIcon;
                                ImageView imgFacilityIcon = ViewBindings.findChildViewById(rootView, id);
                                if (imgFacilityIcon != null) {
                                    id = R.id.txtBookingDate;
                                    TextView txtBookingDate = ViewBindings.findChildViewById(rootView, id);
                                    if (txtBookingDate != null) {
                                        id = R.id.txtBookingDetailHeader;
                                        TextView txtBookingDetailHeader = ViewBindings.findChildViewById(rootView, id);
                                        if (txtBookingDetailHeader != null) {
                                            id = R.id.txtBookingFee;
                                            TextView txtBookingFee = ViewBindings.findChildViewById(rootView, id);
                                            if (txtBookingFee != null) {
                                                id = R.id.txtBookingRef;
                                                TextView txtBookingRef = ViewBindings.findChildViewById(rootView, id);
                                                if (txtBookingRef != null) {
                                                    id = R.id.txtBookingTime;
                                                    TextView txtBookingTime = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtBookingTime != null) {
                                                        id = R.id.txtFacilityName;
                                                        TextView txtFacilityName = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtFacilityName != null) {
                                                            id = R.id.used_icon;
                                                            TextView usedIcon = ViewBindings.findChildViewById(rootView, id);
                                                            if (usedIcon != null) {
                                                                // Reached only after all fourteen lookups succeed;
                                                                // the cast fails with ClassCastException if the
                                                                // layout root is not a FrameLayout.
                                                                return new ActivityFacilityBookingDetailBinding((FrameLayout) rootView,
                                                                        activeIcon, bookingNoticeTxt, bookingStateConfirmed, bookingStateExpired,
                                                                        bookingStateUsed, expiredIcon, imgFacilityIcon, txtBookingDate,
                                                                        txtBookingDetailHeader, txtBookingFee, txtBookingRef, txtBookingTime,
                                                                        txtFacilityName, usedIcon);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name, in package:type/entry form, makes the missing view identifiable in
        // the exception message instead of a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
