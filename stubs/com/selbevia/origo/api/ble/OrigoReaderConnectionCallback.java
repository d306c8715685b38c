// Stand-in for the door-key SDK's reader connection receiver: the readers are not rebuilt; it
// keeps the listener the app registers.
package com.selbevia.origo.api.ble;

import android.content.Context;

public final class OrigoReaderConnectionCallback {
    private OrigoReaderConnectionListener listener;

    public OrigoReaderConnectionCallback(Context context) {
    }

    public void registerReceiver(OrigoReaderConnectionListener listener) {
        this.listener = listener;
    }
}
