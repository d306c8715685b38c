// Stand-in for the door-key SDK's endpoint info: the device and readers are not rebuilt; it keeps
// the Seos id the app shows.
package com.selbevia.origo.api;

public final class OrigoEndpointInfo {
    private final String seosId;

    OrigoEndpointInfo(String seosId) {
        this.seosId = seosId;
    }

    public String getSeosId() {
        return seosId;
    }
}
