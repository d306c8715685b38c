// Stand-in for the door-key SDK's NFC configuration: the card emulation is not rebuilt; a
// configuration the app builds with defaults.
package com.selbevia.origo.api.hce;

public final class OrigoNfcConfiguration {
    private OrigoNfcConfiguration() {
    }

    public static final class Builder {
        public OrigoNfcConfiguration build() {
            return new OrigoNfcConfiguration();
        }
    }
}
