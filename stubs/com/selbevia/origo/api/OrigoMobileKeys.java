// Stand-in for the door-key SDK's keys store: the device, its server and the readers are not
// rebuilt; it keeps the endpoint and keys that the app sets up, lists and unregisters. As a real
// SDK does, it ends each transaction later: the result and its callback are posted to the main
// looper, and the state changes when the transaction ends.
// For tests: refuseInvitationCode(code) makes the set-up of that code fail with
// INVALID_INVITATION_CODE, as the key server does for a code it does not know; reset() (package
// private, from OrigoMobileKeysApi.reset()) forgets the endpoint, keys and refused codes.
package com.selbevia.origo.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public final class OrigoMobileKeys {
    /** Four groups of four letters or digits joined by '-', e.g. ABCD-ABCD-1234-1234. */
    private static final Pattern INVITATION_CODE =
            Pattern.compile("[\\p{L}\\p{Nd}]{4}(-[\\p{L}\\p{Nd}]{4}){3}");

    private final Set<String> refusedCodes = new HashSet<>();
    private OrigoEndpointInfo endpointInfo;
    private List<OrigoMobileKey> keys = Collections.emptyList();
    private int endpointCount;

    OrigoMobileKeys() {
    }

    public boolean isEndpointSetupComplete() {
        return endpointInfo != null;
    }

    /**
     * A well-formed code that is not refused sets up the endpoint with one key and completes; any
     * other code fails with INVALID_INVITATION_CODE.
     */
    public void endpointSetup(OrigoMobileKeysCallback callback, String invitationCode) {
        post(() -> {
            if (invitationCode == null || !INVITATION_CODE.matcher(invitationCode).matches()
                    || refusedCodes.contains(invitationCode.toUpperCase(Locale.ROOT))) {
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
        });
    }

    /** Clears the endpoint and its keys, then completes. */
    public void unregisterEndpoint(OrigoMobileKeysCallback callback) {
        post(() -> {
            endpointInfo = null;
            keys = Collections.emptyList();
            callback.handleMobileKeysTransactionCompleted();
        });
    }

    /**
     * There is no server to sync with: completes when the endpoint is set up, else fails with
     * ENDPOINT_NOT_SETUP.
     */
    public void endpointUpdate(OrigoMobileKeysCallback callback) {
        post(() -> {
            if (endpointInfo == null) {
                callback.handleMobileKeysTransactionFailed(new OrigoMobileKeysException(
                        OrigoMobileKeysApiErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up"));
                return;
            }
            callback.handleMobileKeysTransactionCompleted();
        });
    }

    /** The keys of the set-up endpoint; none before set-up. */
    public List<OrigoMobileKey> listMobileKeys() {
        return keys;
    }

    /** Null until the endpoint is set up. */
    public OrigoEndpointInfo getEndpointInfo() {
        return endpointInfo;
    }

    private static void post(Runnable transactionEnd) {
        new Handler(Looper.getMainLooper()).post(transactionEnd);
    }

    /** For tests: the key server does not know this code (compared in upper case). */
    public void refuseInvitationCode(String invitationCode) {
        refusedCodes.add(invitationCode.toUpperCase(Locale.ROOT));
    }

    void reset() {
        refusedCodes.clear();
        endpointInfo = null;
        keys = Collections.emptyList();
    }
}
