// Stand-in for the door-key SDK's scan configuration: the Bluetooth scan is not rebuilt; it keeps
// the settings the app builds it with and its root opening trigger.
package com.selbevia.origo.api.ble;

public final class OrigoScanConfiguration {
    private final OrigoRootOpeningTrigger rootOpeningTrigger;
    private final int code;
    private final boolean allowBackgroundScanning;
    private final OrigoBluetoothMode bluetoothMode;
    private OrigoRssiSensitivity rssiSensitivity;

    private OrigoScanConfiguration(Builder builder) {
        rootOpeningTrigger = new OrigoRootOpeningTrigger(builder.openingTriggers);
        code = builder.code;
        allowBackgroundScanning = builder.allowBackgroundScanning;
        bluetoothMode = builder.bluetoothMode;
    }

    public void setRssiSensitivity(OrigoRssiSensitivity rssiSensitivity) {
        this.rssiSensitivity = rssiSensitivity;
    }

    /** Holds the builder's triggers and those added later. */
    public OrigoRootOpeningTrigger getRootOpeningTrigger() {
        return rootOpeningTrigger;
    }

    public static final class Builder {
        private final OrigoOpeningTrigger[] openingTriggers;
        private final int code;
        private boolean allowBackgroundScanning;
        private OrigoBluetoothMode bluetoothMode;

        public Builder(OrigoOpeningTrigger[] openingTriggers, int code) {
            this.openingTriggers = openingTriggers;
            this.code = code;
        }

        public Builder setAllowBackgroundScanning(boolean allowBackgroundScanning) {
            this.allowBackgroundScanning = allowBackgroundScanning;
            return this;
        }

        public Builder setBluetoothModeIfSupported(OrigoBluetoothMode bluetoothMode) {
            this.bluetoothMode = bluetoothMode;
            return this;
        }

        public OrigoScanConfiguration build() {
            return new OrigoScanConfiguration(this);
        }
    }
}
