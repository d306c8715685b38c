// Stand-in for the door-key SDK's transaction callback with progress: the interface the app
// implements to hear how a keys transaction goes.
package com.selbevia.origo.api;

public interface OrigoMobileKeysProgressCallback extends OrigoMobileKeysCallback {
    void handleMobileKeysTransactionProgress(OrigoProgressEvent event);
}
