// Stand-in for the door-key SDK's NFC session listener: the interface the app implements to hear
// of card emulation sessions.
package com.selbevia.origo.api.hce;

import com.selbevia.origo.api.OrigoReaderConnectionInfoType;

public interface OrigoHceConnectionListener {
    void onHceSessionOpened();

    void onHceSessionClosed(int code);

    void onHceSessionInfo(OrigoReaderConnectionInfoType type);
}
