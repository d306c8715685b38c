// Stand-in for the door-key SDK's opening statuses: the ones the app tells apart.
package com.selbevia.origo.api.ble;

public enum OrigoOpeningStatus {
    SUCCESS,
    READER_ANTI_PASSBACK,
    TAP_NOT_SUPPORTED,
    TIMED_OUT,
    BLUETOOTH_COMMUNICATION_FAILED,
    MOTION_NOT_SUPPORTED,
    REJECTED,
    OUT_OF_RANGE,
    BUSY
}
