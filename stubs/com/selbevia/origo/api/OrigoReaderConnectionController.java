// Stand-in for the door-key SDK's reader connection controller: the Bluetooth scan and the NFC
// card emulation are not rebuilt; it keeps whether the app has scanning and HCE on.
// For tests: isHceEnabled(); reset() (package private, from OrigoMobileKeysApi.reset()) turns
// scanning and HCE off.
package com.selbevia.origo.api;

import android.app.Notification;

import com.selbevia.origo.api.ble.OrigoScanConfiguration;

public final class OrigoReaderConnectionController {
    private OrigoScanConfiguration scanConfiguration;
    private boolean scanning;
    private boolean hceEnabled;

    OrigoReaderConnectionController() {
    }

    void setScanConfiguration(OrigoScanConfiguration scanConfiguration) {
        this.scanConfiguration = scanConfiguration;
    }

    /** The one given at initialize; null before. */
    public OrigoScanConfiguration getScanConfiguration() {
        return scanConfiguration;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startForegroundScanning(Notification notification) {
        scanning = true;
    }

    public void stopScanning() {
        scanning = false;
    }

    public void enableHce() {
        hceEnabled = true;
    }

    public void disableHce() {
        hceEnabled = false;
    }

    /** For tests: whether the app has HCE on. */
    public boolean isHceEnabled() {
        return hceEnabled;
    }

    void reset() {
        scanning = false;
        hceEnabled = false;
    }
}
