/*
 * Holds typed references to the views of the activity_home layout: a LinearLayout root plus a
 * container, three text views, an address spinner, five image buttons and eleven buttons.
 * inflate() builds the layout from R.layout.activity_home and passes its root to bind(). bind()
 * looks up each required child by ID in a fixed order and either returns a binding with every
 * reference filled or throws an exception naming the first ID it could not find. The only
 * constructor is private and is called only from bind(), so once a binding exists every public
 * field is non-null and final.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_home.xml, written by hand in the style of the generated bindings. */
public final class ActivityHomeBinding implements ViewBinding {

    /**
     * The layout's root, kept private and exposed through getRoot(). bind() casts the view it
     * receives to LinearLayout, so a root of any other type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the flContainer ID. It is the first lookup in bind(), so if it is absent, that is
     * the failure reported even when other views are also missing.
     */
    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final TextView txtHomeGreeting;

    @NonNull
    public final TextView txtUserName;

    @NonNull
    public final TextView txtUserAddress;

    /**
     * Found by the spinnerUserAddresses ID; the binding only holds the reference and sets no
     * adapter or selection on it.
     */
    @NonNull
    public final Spinner spinnerUserAddresses;

    /**
     * First of five ImageButton references, each matched to its own ID. bind() requires all five,
     * so a layout lacking any one of them cannot be bound.
     */
    @NonNull
    public final ImageButton btnMobilepassNew;

    @NonNull
    public final ImageButton btnMobilepassActive;

    @NonNull
    public final ImageButton btnMobilepassProcess;

    @NonNull
    public final ImageButton btnMobilepassWarning;

    @NonNull
    public final ImageButton btnMobilepassFailded;

    /**
     * First of eleven Button references. Like every field here, it is assigned once by the private
     * constructor and never reassigned.
     */
    @NonNull
    public final Button btnNotice;

    @NonNull
    public final Button btnShuttleBus;

    @NonNull
    public final Button btnBooking;

    @NonNull
    public final Button btnClubhouse;

    @NonNull
    public final Button btnInterestClasses;

    @NonNull
    public final Button btnVisitorgo;

    @NonNull
    public final Button btnVisitor;

    @NonNull
    public final Button btnFeedback;

    @NonNull
    public final Button btnEstateRegulations;

    /**
     * Distinct from btnShuttleBus: each has its own ID, and bind() requires both.
     */
    @NonNull
    public final Button btnShuttleBusBottom;

    @NonNull
    public final Button btnSettings;

    /**
     * Private so that bind() is the only way to get an instance, which is what lets every field be
     * declared non-null.
     */
    private ActivityHomeBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout flContainer,
            @NonNull TextView txtHomeGreeting,
            @NonNull TextView txtUserName,
            @NonNull TextView txtUserAddress,
            @NonNull Spinner spinnerUserAddresses,
            @NonNull ImageButton btnMobilepassNew,
            @NonNull ImageButton btnMobilepassActive,
            @NonNull ImageButton btnMobilepassProcess,
            @NonNull ImageButton btnMobilepassWarning,
            @NonNull ImageButton btnMobilepassFailded,
            @NonNull Button btnNotice,
            @NonNull Button btnShuttleBus,
            @NonNull Button btnBooking,
            @NonNull Button btnClubhouse,
            @NonNull Button btnInterestClasses,
            @NonNull Button btnVisitorgo,
            @NonNull Button btnVisitor,
            @NonNull Button btnFeedback,
            @NonNull Button btnEstateRegulations,
            @NonNull Button btnShuttleBusBottom,
            @NonNull Button btnSettings) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.txtHomeGreeting = txtHomeGreeting;
        this.txtUserName = txtUserName;
        this.txtUserAddress = txtUserAddress;
        this.spinnerUserAddresses = spinnerUserAddresses;
        this.btnMobilepassNew = btnMobilepassNew;
        this.btnMobilepassActive = btnMobilepassActive;
        this.btnMobilepassProcess = btnMobilepassProcess;
        this.btnMobilepassWarning = btnMobilepassWarning;
        this.btnMobilepassFailded = btnMobilepassFailded;
        this.btnNotice = btnNotice;
        this.btnShuttleBus = btnShuttleBus;
        this.btnBooking = btnBooking;
        this.btnClubhouse = btnClubhouse;
        this.btnInterestClasses = btnInterestClasses;
        this.btnVisitorgo = btnVisitorgo;
        this.btnVisitor = btnVisitor;
        this.btnFeedback = btnFeedback;
        this.btnEstateRegulations = btnEstateRegulations;
        this.btnShuttleBusBottom = btnShuttleBusBottom;
        this.btnSettings = btnSettings;
    }

    /**
     * Returns the same root object bind() received; for a binding made by inflate(), that is the
     * freshly inflated layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater builds no
     * layout params for the root, so the root's own layout_ attributes are ignored.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build layout params for the root, always with
     * attach set to false, and adds the root itself when attachToParent is true. In that case
     * parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ActivityHomeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after any attaching, so if a view is missing it still throws even though the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Checks each required child in declaration order and nests every later lookup inside the
     * success branch of the one before it, so the first null stops the search.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Declared outside the nesting and reassigned before each lookup, so at the throw it holds
        // the ID of the view that was missing.
        int id;
        id = R.id.flContainer;
        // findChildViewById looks for the ID among rootView's descendants and returns null when
        // none matches. The result is cast to the local variable's type, so a view of the wrong
        // class with a matching ID throws ClassCastException here.
        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
        if (flContainer != null) {
            id = R.id.txtHomeGreeting;
            TextView txtHomeGreeting = ViewBindings.findChildViewById(rootView, id);
            if (txtHomeGreeting != null) {
                id = R.id.txtUserName;
                TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
                if (txtUserName != null) {
                    id = R.id.txtUserAddress;
                    TextView txtUserAddress = ViewBindings.findChildViewById(rootView, id);
                    if (txtUserAddress != null) {
                        id = R.id.spinnerUserAddresses;
                        Spinner spinnerUserAddresses = ViewBindings.findChildViewById(rootView, id);
                        // Fifth lookup; reached only after the container and all three text views
                        // were found.
                        if (spinnerUserAddresses != null) {
                            id = R.id.btnMobilepassNew;
                            ImageButton btnMobilepassNew = ViewBindings.findChildViewById(rootView, id);
                            if (btnMobilepassNew != null) {
                                id = R.id.btnMobilepassActive;
                                ImageButton btnMobilepassActive = ViewBindings.findChildViewById(rootView, id);
                                if (btnMobilepassActive != null) {
                                    id = R.id.btnMobilepassProcess;
                                    ImageButton btnMobilepassProcess = ViewBindings.findChildViewById(rootView, id);
                                    if (btnMobilepassProcess != null) {
                                        id = R.id.btnMobilepassWarning;
                                        ImageButton btnMobilepassWarning = ViewBindings.findChildViewById(rootView, id);
                                        if (btnMobilepassWarning != null) {
                                            id = R.id.btnMobilepassFailded;
                                            ImageButton btnMobilepassFailded = ViewBindings.findChildViewById(rootView, id);
                                            // Last of the five image-button lookups; the button
                                            // lookups that follow start only if all five exist.
                                            if (btnMobilepassFailded != null) {
                                                id = R.id.btnNotice;
                                                Button btnNotice = ViewBindings.findChildViewById(rootView, id);
                                                if (btnNotice != null) {
                                                    id = R.id.btnShuttleBus;
                                                    Button btnShuttleBus = ViewBindings.findChildViewById(rootView, id);
                                                    if (btnShuttleBus != null) {
                                                        id = R.id.btnBooking;
                                                        Button btnBooking = ViewBindings.findChildViewById(rootView, id);
                                                        if (btnBooking != null) {
                                                            id = R.id.btnClubhouse;
                                                            Button btnClubhouse = ViewBindings.findChildViewById(rootView, id);
                                                            // If both btnClubhouse and btnSettings are missing,
                                                            // the search stops here and the exception names
                                                            // btnClubhouse; btnSettings is never looked up.
                                                            if (btnClubhouse != null) {
                                                                id = R.id.btnInterestClasses;
                                                                Button btnInterestClasses = ViewBindings.findChildViewById(rootView, id);
                                                                if (btnInterestClasses != null) {
                                                                    id = R.id.btnVisitorgo;
                                                                    Button btnVisitorgo = ViewBindings.findChildViewById(rootView, id);
                                                                    if (btnVisitorgo != null) {
                                                                        id = R.id.btnVisitor;
                                                                        Button btnVisitor = ViewBindings.findChildViewById(rootView, id);
                                                                        if (btnVisitor != null) {
                                                                            id = R.id.btnFeedback;
                                                                            Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
                                                                            if (btnFeedback != null) {
                                                                                id = R.id.btnEstateRegulations;
                                                                                Button btnEstateRegulations = ViewBindings.findChildViewById(rootView, id);
                                                                                if (btnEstateRegulations != null) {
                                                                                    id = R.id.btnShuttleBusBottom;
                                                                                    Button btnShuttleBusBottom = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (btnShuttleBusBottom != null) {
                                                                                        id = R.id.btnSettings;
                                                                                        Button btnSettings = ViewBindings.findChildViewById(rootView, id);
                                                                                        // Last of the 21 lookups; bind() builds the binding
                                                                                        // only when this one succeeds too.
                                                                                        if (btnSettings != null) {
                                                                                            // Reached only when all 21 views were found. The
                                                                                            // root is cast to LinearLayout here, after the
                                                                                            // lookups, so a wrong root type is reported only for
                                                                                            // a layout whose children are all present.
                                                                                            return new ActivityHomeBinding((LinearLayout) rootView, flContainer, txtHomeGreeting, txtUserName, txtUserAddress, spinnerUserAddresses, btnMobilepassNew, btnMobilepassActive, btnMobilepassProcess, btnMobilepassWarning, btnMobilepassFailded, btnNotice, btnShuttleBus, btnBooking, btnClubhouse, btnInterestClasses, btnVisitorgo, btnVisitor, btnFeedback, btnEstateRegulations, btnShuttleBusBottom, btnSettings);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup. getResourceName turns the stored ID into its full
        // resource name, so with txtUserName missing the message ends with the resource name of
        // txtUserName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
