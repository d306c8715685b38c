// Stand-in for the door-key SDK's keys store: the device, its server and the readers are not
// rebuilt; it keeps the endpoint and keys that the app sets up, lists and unregisters.
package com.selbevia.origo.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public final class OrigoMobileKeys {
    /** Four groups of four letters or digits joined by '-', e.g. ABCD-ABCD-1234-1234. */
    private static final Pattern INVITATION_CODE =
            Pattern.compile("[\\p{L}\\p{Nd}]{4}(-[\\p{L}\\p{Nd}]{4}){3}");

    private OrigoEndpointInfo endpointInfo;
    private List<OrigoMobileKey> keys = Collections.emptyList();
    private int endpointCount;

    OrigoMobileKeys() {
    }

    public boolean isEndpointSetupComplete() {
        return endpointInfo != null;
    }

    /**
     * A well-formed code sets up the endpoint with one key and completes; any other code fails
     * with INVALID_INVITATION_CODE. The callback is called before this returns.
     */
    public void endpointSetup(OrigoMobileKeysCallback callback, String invitationCode) {
        if (invitationCode == null || !INVITATION_CODE.matcher(invitationCode).matches()) {
            callback.handleMobileKeysTransactionFailed(new OrigoMobileKeysException(
                    OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE,
                    "Invitation code not accepted"));
            return;
        }
        int code = invitationCode.toUpperCase(Locale.ROOT).hashCode();
        endpointInfo = new OrigoEndpointInfo(String.valueOf(++endpointCount));
        keys = Collections.singletonList(new OrigoMobileKey(
                String.format(Locale.ROOT, "%08d", Math.floorMod(code, 100000000))));
        callback.handleMobileKeysTransactionCompleted();
    }

    /** Clears the endpoint and its keys, then completes. */
    public void unregisterEndpoint(OrigoMobileKeysCallback callback) {
        endpointInfo = null;
        keys = Collections.emptyList();
        callback.handleMobileKeysTransactionCompleted();
    }

    /** There is no server to sync with: completes at once. */
    public void endpointUpdate(OrigoMobileKeysCallback callback) {
        callback.handleMobileKeysTransactionCompleted();
    }

    /** The keys of the set-up endpoint; none before set-up. */
    public List<OrigoMobileKey> listMobileKeys() {
        return keys;
    }

    /** Null until the endpoint is set up. */
    public OrigoEndpointInfo getEndpointInfo() {
        return endpointInfo;
    }
}
