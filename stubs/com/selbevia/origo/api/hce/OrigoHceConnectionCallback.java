// Stand-in for the door-key SDK's NFC session receiver: the card emulation is not rebuilt; it
// keeps the listener the app registers, as a receiver on the context it was made with, until it
// unregisters, and hands it the NFC sessions, which arrive later through the main looper as
// broadcasts do.
// For tests: nfcReaderTapped(context) plays an NFC reader the phone is held to: while HCE is on
// with a key, every registered listener hears a session opened, then closed with code 0.
package com.selbevia.origo.api.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.selbevia.origo.api.OrigoMobileKeysApi;

public final class OrigoHceConnectionCallback {
    private static final String ACTION = "com.selbevia.origo.api.hce.HCE_SESSION";

    private final Context context;
    private OrigoHceConnectionListener listener;
    private BroadcastReceiver receiver;

    public OrigoHceConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(OrigoHceConnectionListener listener) {
        this.listener = listener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                listener.onHceSessionOpened();
                listener.onHceSessionClosed(0);
            }
        };
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = null;
        listener = null;
    }

    /** For tests: an NFC reader tapped, as above. */
    public static void nfcReaderTapped(Context context) {
        OrigoMobileKeysApi api = OrigoMobileKeysApi.getInstance();
        if (!api.getOrigiReaderConnectionController().isHceEnabled()
                || api.getMobileKeys().listMobileKeys().isEmpty()) {
            return;
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()));
    }
}
