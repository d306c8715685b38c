/*
 * Binds the shuttle bus timetable screen: bind looks up a ticket-balance text, two buttons and a
 * WebView under a LinearLayout root and keeps them in final fields, and both inflate overloads end
 * in bind. A layout lacking any of the four ids fails at bind time, not later when a field is
 * first used.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroto.core.R;

/** Generated from activity_shuttlebus_timetable.xml, written by hand in the style of the generated bindings. */
public final class ActivityShuttlebusTimetableBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtTicketBalance;

    @NonNull
    public final Button btnPurchaseTicket;

    @NonNull
    public final Button btnShowBusRoute;

    @NonNull
    public final WebView webview;

    private ActivityShuttlebusTimetableBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView txtTicketBalance,
            @NonNull Button btnPurchaseTicket,
            @NonNull Button btnShowBusRoute,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.txtTicketBalance = txtTicketBalance;
        this.btnPurchaseTicket = btnPurchaseTicket;
        this.btnShowBusRoute = btnShowBusRoute;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShuttlebusTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent type to become LayoutParams
        // of, so a caller that later adds getRoot() to a container supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShuttlebusTimetableBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams of the
        // parent's type. Attaching is left to the next step, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_shuttlebus_timetable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShuttlebusTimetableBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so on failure the message names the first
        // missing view. Lookups run in field order; for example, if only btnShowBusRoute is
        // absent, the message names that id and webview is never searched.
        int id;
        id = R.id.txtTicketBalance;
        TextView txtTicketBalance = ViewBindings.findChildViewById(rootView, id);
        if (txtTicketBalance != null) {
            id = R.id.btnPurchaseTicket;
            Button btnPurchaseTicket = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchaseTicket != null) {
                id = R.id.btnShowBusRoute;
                Button btnShowBusRoute = ViewBindings.findChildViewById(rootView, id);
                if (btnShowBusRoute != null) {
                    id = R.id.webview;
                    WebView webview = ViewBindings.findChildViewById(rootView, id);
                    if (webview != null) {
                        // The root is cast without a check, so a layout whose top element is not a
                        // LinearLayout fails here with ClassCastException.
                        return new ActivityShuttlebusTimetableBinding((LinearLayout) rootView, txtTicketBalance, btnPurchaseTicket, btnShowBusRoute, webview);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
