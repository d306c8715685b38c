/*
 * Gives typed access to the activity_settings layout: a scrolling root with nine switches, three
 * buttons and a text view. Both inflate overloads pass the inflated root to bind. bind looks up
 * all thirteen children in declaration order, one nested check per view. It builds an instance
 * only when every one is present; otherwise it throws, naming the first ID it could not find.
 * Several field names differ from their layout IDs, so the pairing lives only in bind.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_settings.xml, written by hand in the style of the generated bindings. */
public final class ActivitySettingsBinding implements ViewBinding {

    /**
     * Private and returned by getRoot typed as ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Fields use camelCase while the switch IDs are snake_case, so this one is found via
     * R.id.switch_language_chi. Renaming an ID in the layout means changing the matching line in
     * bind, not the field.
     */
    @NonNull
    public final Switch switchLanguageChi;

    @NonNull
    public final Switch switchNotice;

    @NonNull
    public final Switch switchVoice;

    @NonNull
    public final Switch switchVibration;

    @NonNull
    public final Switch switchNoticeEmergency;

    @NonNull
    public final Switch switchNoticeGeneral;

    @NonNull
    public final Switch switchNoticeFacilitiesSuspension;

    @NonNull
    public final Switch switchNoticeClubhouse;

    @NonNull
    public final Switch switchNoticeEvents;

    @NonNull
    public final Button btnFlatManagement;

    /**
     * This field and privacyPolicy have no btn prefix; they are looked up as R.id.disclaimer and
     * R.id.privacyPolicy.
     */
    @NonNull
    public final Button disclaimer;

    @NonNull
    public final Button privacyPolicy;

    /**
     * The only TextView and the last view looked up, so it is checked only after all twelve
     * earlier lookups succeed.
     */
    @NonNull
    public final TextView tvVersion;

    /**
     * Private and called only from bind. Nine parameters share the type Switch and three share
     * Button, so the argument order in bind must match this list exactly; a swap would compile but
     * wire a field to the wrong view.
     */
    private ActivitySettingsBinding(
            @NonNull ScrollView rootView,
            @NonNull Switch switchLanguageChi,
            @NonNull Switch switchNotice,
            @NonNull Switch switchVoice,
            @NonNull Switch switchVibration,
            @NonNull Switch switchNoticeEmergency,
            @NonNull Switch switchNoticeGeneral,
            @NonNull Switch switchNoticeFacilitiesSuspension,
            @NonNull Switch switchNoticeClubhouse,
            @NonNull Switch switchNoticeEvents,
            @NonNull Button btnFlatManagement,
            @NonNull Button disclaimer,
            @NonNull Button privacyPolicy,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.switchLanguageChi = switchLanguageChi;
        this.switchNotice = switchNotice;
        this.switchVoice = switchVoice;
        this.switchVibration = switchVibration;
        this.switchNoticeEmergency = switchNoticeEmergency;
        this.switchNoticeGeneral = switchNoticeGeneral;
        this.switchNoticeFacilitiesSuspension = switchNoticeFacilitiesSuspension;
        this.switchNoticeClubhouse = switchNoticeClubhouse;
        this.switchNoticeEvents = switchNoticeEvents;
        this.btnFlatManagement = btnFlatManagement;
        this.disclaimer = disclaimer;
        this.privacyPolicy = privacyPolicy;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false in all cases and attaches by hand below, so bind always
        // receives the layout root. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // id tracks the ID currently being looked up, and each lookup runs only if every earlier
        // one succeeded. For example, if the first five switches are found but
        // switch_notice_general is not, the chain ends with id = R.id.switch_notice_general. The
        // remaining seven views are never searched, and the exception names that ID.
        int id;
        // Resource IDs here are snake_case while R.id.btnFlatManagement, R.id.disclaimer,
        // R.id.privacyPolicy and R.id.tvVersion below are camelCase, so each ID must be copied
        // exactly as the layout declares it.
        id = R.id.switch_language_chi;
        Switch switchLanguageChi = ViewBindings.findChildViewById(rootView, id);
        if (switchLanguageChi != null) {
            id = R.id.switch_notice;
            Switch switchNotice = ViewBindings.findChildViewById(rootView, id);
            if (switchNotice != null) {
                id = R.id.switch_voice;
                Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
                if (switchVoice != null) {
                    id = R.id.switch_vibration;
                    Switch switchVibration = ViewBindings.findChildViewById(rootView, id);
                    if (switchVibration != null) {
                        id = R.id.switch_notice_emergency;
                        Switch switchNoticeEmergency = ViewBindings.findChildViewById(rootView, id);
                        if (switchNoticeEmergency != null) {
                            id = R.id.switch_notice_general;
                            Switch switchNoticeGeneral = ViewBindings.findChildViewById(rootView, id);
                            if (switchNoticeGeneral != null) {
                                id = R.id.switch_notice_facilities_suspension;
                                Switch switchNoticeFacilitiesSuspension = ViewBindings.findChildViewById(rootView, id);
                                if (switchNoticeFacilitiesSuspension != null) {
                                    id = R.id.switch_notice_clubhouse;
                                    Switch switchNoticeClubhouse = ViewBindings.findChildViewById(rootView, id);
                                    if (switchNoticeClubhouse != null) {
                                        id = R.id.switch_notice_events;
                                        Switch switchNoticeEvents = ViewBindings.findChildViewById(rootView, id);
                                        if (switchNoticeEvents != null) {
                                            id = R.id.btnFlatManagement;
                                            Button btnFlatManagement = ViewBindings.findChildViewById(rootView, id);
                                            if (btnFlatManagement != null) {
                                                id = R.id.disclaimer;
                                                Button disclaimer = ViewBindings.findChildViewById(rootView, id);
                                                if (disclaimer != null) {
                                                    id = R.id.privacyPolicy;
                                                    Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                    if (privacyPolicy != null) {
                                                        id = R.id.tvVersion;
                                                        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvVersion != null) {
                                                            // All thirteen lookups have succeeded at this point.
                                                            // The cast requires the layout root to be a
                                                            // ScrollView and raises ClassCastException for any
                                                            // other type.
                                                            return new ActivitySettingsBinding((ScrollView) rootView, switchLanguageChi, switchNotice, switchVoice, switchVibration, switchNoticeEmergency, switchNoticeGeneral, switchNoticeFacilitiesSuspension, switchNoticeClubhouse, switchNoticeEvents, btnFlatManagement, disclaimer, privacyPolicy, tvVersion);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric ID in id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
