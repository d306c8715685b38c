/*
 * Binds the dialog_qrcode layout to typed fields: a FrameLayout root that holds a close
 * ImageButton, a qr_code ImageView inside a LinearLayout card, and two FloatingActionButtons.
 * Either inflate overload builds the view tree and hands its root to bind. bind can also be called
 * directly on a root that is already inflated. It looks up each child by ID and constructs the
 * object only when all five are found, and the final fields keep those same views for the
 * binding's lifetime.
 */
package com.lorroto.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorroto.core.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout qrCodeCard;

  @NonNull
  public final FloatingActionButton qrcodeDownload;

  @NonNull
  public final FloatingActionButton qrcodeShare;

  private DialogQrcodeBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView qrCode, @NonNull LinearLayout qrCodeCard,
      @NonNull FloatingActionButton qrcodeDownload, @NonNull FloatingActionButton qrcodeShare) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.qrCode = qrCode;
    this.qrCodeCard = qrCodeCard;
    this.qrcodeDownload = qrcodeDownload;
    this.qrcodeShare = qrcodeShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends its layout params to the root here. The optional addView below
    // is the only step that attaches it.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_card;
      LinearLayout qrCodeCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeCard == null) {
        break missingId;
      }

      id = R.id.qrcode_download;
      FloatingActionButton qrcodeDownload = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDownload == null) {
        break missingId;
      }

      id = R.id.qrcode_share;
      FloatingActionButton qrcodeShare = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeShare == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of any other type throws
      // ClassCastException.
      return new DialogQrcodeBinding((FrameLayout) rootView, btnClose, qrCode, qrCodeCard,
          qrcodeDownload, qrcodeShare);
    }
    // id still holds the ID of the lookup that failed. For example, if qr_code is missing it
    // equals R.id.qr_code, even when later views are also absent, and getResourceName turns it
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
