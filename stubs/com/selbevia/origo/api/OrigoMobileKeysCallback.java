// Stand-in for the door-key SDK's transaction callback: the interface the app implements to hear
// how a keys transaction ended.
package com.selbevia.origo.api;

public interface OrigoMobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(OrigoMobileKeysException exception);
}
