// Stand-in for the door-key SDK's entry point: the device and readers are not rebuilt; it keeps
// whether the app initialized it and holds the one keys store and reader connection controller.
// For tests: reset() puts the process-wide device back as new (no endpoint, keys or refused codes,
// scanning and HCE off), keeping the initialization.
package com.selbevia.origo.api;

import android.content.Context;

import com.selbevia.origo.api.ble.OrigoScanConfiguration;

public final class OrigoMobileKeysApi {
    private static OrigoMobileKeysApi instance;

    private final OrigoMobileKeys mobileKeys = new OrigoMobileKeys();
    private final OrigoReaderConnectionController readerConnectionController =
            new OrigoReaderConnectionController();
    private boolean initialized;

    private OrigoMobileKeysApi() {
    }

    public static OrigoMobileKeysApi getInstance() {
        if (instance == null) {
            instance = new OrigoMobileKeysApi();
        }
        return instance;
    }

    /**
     * Initialized only with a context and both configurations; the scan configuration goes to the
     * reader connection controller.
     */
    public void initialize(Context context, OrigoApiConfiguration apiConfiguration,
            OrigoScanConfiguration scanConfiguration, String appName) {
        if (context == null || apiConfiguration == null || scanConfiguration == null) {
            return;
        }
        readerConnectionController.setScanConfiguration(scanConfiguration);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public OrigoMobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public OrigoReaderConnectionController getOrigiReaderConnectionController() {
        return readerConnectionController;
    }

    /** For tests: a new device, as above. */
    public static void reset() {
        getInstance().mobileKeys.reset();
        getInstance().readerConnectionController.reset();
    }
}
