// Stand-in for the door-key SDK's reader connection listener: the interface the app implements to
// hear of reader connections.
package com.selbevia.origo.api.ble;

public interface OrigoReaderConnectionListener {
    void onReaderConnectionOpened(OrigoReader reader, OrigoOpeningType openingType);

    void onReaderConnectionClosed(OrigoReader reader, OrigoOpeningResult openingResult);

    void onReaderConnectionFailed(OrigoReader reader, OrigoOpeningType openingType,
            OrigoOpeningStatus openingStatus);
}
