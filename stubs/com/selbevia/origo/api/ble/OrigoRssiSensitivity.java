// Stand-in for the door-key SDK's signal sensitivities: the one the app names.
package com.selbevia.origo.api.ble;

public enum OrigoRssiSensitivity {
    NORMAL
}
