// Stand-in for the door-key SDK's Bluetooth modes: the one the app names.
package com.selbevia.origo.api.ble;

public enum OrigoBluetoothMode {
    DUAL
}
