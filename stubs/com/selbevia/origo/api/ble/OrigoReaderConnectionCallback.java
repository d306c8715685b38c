// Stand-in for the door-key SDK's reader connection receiver: the readers are not rebuilt; it
// keeps the listener the app registers, as a receiver on the context it was made with, until it
// unregisters, and hands it the reader connections, which arrive later through the main looper as
// broadcasts do.
// For tests: readerInRange(context, status) plays a reader that the scan sees: while scanning with
// a key, the scan configuration's root opening trigger is offered the reader; when a trigger asks
// to open, every registered listener hears the opening, opened then closed with a SUCCESS result,
// or failed with any other status.
package com.selbevia.origo.api.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.selbevia.origo.api.OrigoMobileKeysApi;
import com.selbevia.origo.api.OrigoReaderConnectionController;

public final class OrigoReaderConnectionCallback {
    private static final String ACTION = "com.selbevia.origo.api.ble.READER_CONNECTION";
    private static final String EXTRA_STATUS = "status";

    private final Context context;
    private OrigoReaderConnectionListener listener;
    private BroadcastReceiver receiver;

    public OrigoReaderConnectionCallback(Context context) {
        this.context = context;
    }

    public void registerReceiver(OrigoReaderConnectionListener listener) {
        this.listener = listener;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                OrigoReader reader = new OrigoReader();
                OrigoOpeningType type = new OrigoOpeningType();
                OrigoOpeningStatus status =
                        OrigoOpeningStatus.valueOf(intent.getStringExtra(EXTRA_STATUS));
                if (status == OrigoOpeningStatus.SUCCESS) {
                    listener.onReaderConnectionOpened(reader, type);
                    listener.onReaderConnectionClosed(reader, new OrigoOpeningResult(status));
                } else {
                    listener.onReaderConnectionFailed(reader, type, status);
                }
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

    /** For tests: a reader in range whose opening ends with status, as above. */
    public static void readerInRange(Context context, OrigoOpeningStatus status) {
        OrigoMobileKeysApi api = OrigoMobileKeysApi.getInstance();
        OrigoReaderConnectionController controller = api.getOrigiReaderConnectionController();
        if (!controller.isScanning() || api.getMobileKeys().listMobileKeys().isEmpty()
                || !controller.getScanConfiguration().getRootOpeningTrigger().opens(new OrigoReader())) {
            return;
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_STATUS, status.name()));
    }
}
