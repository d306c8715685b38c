// Stand-in for the door-key SDK's NFC session receiver: the card emulation is not rebuilt; it
// keeps the listener the app registers until it unregisters.
package com.selbevia.origo.api.hce;

import android.content.Context;

public final class OrigoHceConnectionCallback {
    private OrigoHceConnectionListener listener;

    public OrigoHceConnectionCallback(Context context) {
    }

    public void registerReceiver(OrigoHceConnectionListener listener) {
        this.listener = listener;
    }

    public void unregisterReceiver() {
        listener = null;
    }
}
