/*
 * Adapts the recommendedRssiSensitivity_2 listener onto an
 * OrigoDeviceEligibilityCallback.recommendedRssiSensitivity target. Each response, given as status
 * code, OkHttp Response and body text, is forwarded unchanged to
 * OrigoDeviceEligibilityCallback.access$3700 along with the callback fixed at construction.
 */
package com.selbevia.origo.network.c;

import com.selbevia.origo.network.recommendedRssiSensitivity;

import okhttp3.Response;

final class ResponseCallbackAdapter implements recommendedRssiSensitivity.recommendedRssiSensitivity_2 {
    private final OrigoDeviceEligibilityCallback.recommendedRssiSensitivity callback;

    public ResponseCallbackAdapter(OrigoDeviceEligibilityCallback.recommendedRssiSensitivity callback) {
        this.callback = callback;
    }

    @Override // com.selbevia.origo.network.recommendedRssiSensitivity.recommendedRssiSensitivity_2
    public final void recommendedRssiSensitivity(int code, Response response, String body) {
        OrigoDeviceEligibilityCallback.access$3700(this.callback, code, response, body);
    }
}
