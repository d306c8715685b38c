// Stand-in for the door-key SDK's opening result: the readers are not rebuilt; it carries the
// opening status the app reads.
package com.selbevia.origo.api.ble;

public final class OrigoOpeningResult {
    private final OrigoOpeningStatus openingStatus;

    public OrigoOpeningResult(OrigoOpeningStatus openingStatus) {
        this.openingStatus = openingStatus;
    }

    public OrigoOpeningStatus getOpeningStatus() {
        return openingStatus;
    }
}
