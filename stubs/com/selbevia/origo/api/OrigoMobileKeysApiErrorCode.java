// Stand-in for the door-key SDK's error codes: the ones the app tells apart.
package com.selbevia.origo.api;

public enum OrigoMobileKeysApiErrorCode {
    INVALID_INVITATION_CODE,
    ORIGO_NETWORK_ERROR,
    SERVER_UNREACHABLE,
    ENDPOINT_NOT_SETUP
}
