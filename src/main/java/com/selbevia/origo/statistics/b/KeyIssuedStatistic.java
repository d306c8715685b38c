/*
 * Builds the statistic record for KEY_ISSUED events. Its value map holds a single entry, created
 * once per instance by buildCache and returned by nfcVerified. buildCache picks the entry's key
 * and value from the parity of a static counter and gets the key text from decode, which reads an
 * input sequence backwards through the alphabet table. Both methods refresh counterMirror from
 * counter, but counter is never assigned here, so it stays at its default 0 and the same choices
 * repeat on every call.
 */
package com.selbevia.origo.statistics.b;

import com.b.a.onEndpointSetUpComplete;
import com.selbevia.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.Map;

public final class KeyIssuedStatistic extends com.selbevia.origo.statistics.bleVerified {
    /**
     * Together with useCharInput, this selects decode's input. Bytes are read when this is true,
     * characters when only useCharInput is true, and the int array when both are false.
     */
    private static boolean useByteInput = true;
    private static int counter;
    private static int counterMirror = 1;
    private static char[] alphabet = {};
    /**
     * decode subtracts this from every table lookup to produce the final character.
     */
    private static int alphabetOffset = 212;
    private static boolean useCharInput = true;
    /**
     * Built once per instance during construction, so repeated nfcVerified calls return the same
     * immutable map.
     */
    private final Map<String, Number> cache = buildCache();

    public KeyIssuedStatistic() {
        super(StatisticsEvent.EventType.KEY_ISSUED);
    }

    @Override // com.selbevia.origo.statistics.bleVerified
    public final Map<String, Number> nfcVerified() {
        int ignored = 2 % 2;
        // With counter at 0, this gives 31, so counterMirror becomes 31.
        int next = counter + 31;
        counterMirror = next % 128;
        int parity = next % 2;
        Map<String, Number> map = this.cache;
        if (parity == 0) {
            int trap = 62 / 0;
        }
        return map;
    }

    private static Map<String, Number> buildCache() {
        int ignored = 2 % 2;
        // With counter at 0, next is 67 and parity is 1, so the else branch runs and the entry's
        // value is 1.
        int next = counter + 67;
        counterMirror = next % 128;
        int parity = next % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String key;
        int value;
        if (parity == 0) {
            key = decode(null, elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1, null, "").intern();
            value = 0;
        } else {
            // The comparison yields -1, 0 or 1 for a negative, zero or positive CPU time, so the
            // shift is 125, 126 or 127. For example, 500 ms of CPU time gives 127.
            key = decode(null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, "").intern();
            value = 1;
        }
        Map<String, Number> singletonMap = Collections.singletonMap(key, value);
        int after = counter + 17;
        counterMirror = after % 128;
        int afterParity = after % 2;
        return singletonMap;
    }

    // Rebuilds a string by reading the input backwards and mapping each code through the alphabet table.
    private static String decode(int[] codes, int shift, String charInput, String byteInput) {
        try {
            byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            String result;
            // The loop index and length live in static fields of onEndpointSetUpComplete. This
            // lock keeps concurrent decode calls from overwriting each other's progress.
            synchronized (onEndpointSetUpComplete.recommendedRssiSensitivity) {
                char[] table = alphabet;
                int base = alphabetOffset;
                if (useByteInput) {
                    // Output position i takes input element length-1-i. For length 3, out[0] comes
                    // from element 2. The byte path adds shift before the table lookup, while the
                    // char and int paths subtract it.
                    char[] out = new char[onEndpointSetUpComplete.verifiedBleOpeningTypes = bytes.length];
                    onEndpointSetUpComplete.OrigoDeviceEligibilityCallback = 0;
                    while (onEndpointSetUpComplete.OrigoDeviceEligibilityCallback < onEndpointSetUpComplete.verifiedBleOpeningTypes) {
                        out[onEndpointSetUpComplete.OrigoDeviceEligibilityCallback] = (char) (table[bytes[onEndpointSetUpComplete.verifiedBleOpeningTypes
                                - 1 - onEndpointSetUpComplete.OrigoDeviceEligibilityCallback] + shift] - base);
                        onEndpointSetUpComplete.OrigoDeviceEligibilityCallback++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[onEndpointSetUpComplete.verifiedBleOpeningTypes = chars.length];
                    onEndpointSetUpComplete.OrigoDeviceEligibilityCallback = 0;
                    while (onEndpointSetUpComplete.OrigoDeviceEligibilityCallback < onEndpointSetUpComplete.verifiedBleOpeningTypes) {
                        out[onEndpointSetUpComplete.OrigoDeviceEligibilityCallback] = (char) (table[chars[onEndpointSetUpComplete.verifiedBleOpeningTypes
                                - 1 - onEndpointSetUpComplete.OrigoDeviceEligibilityCallback] - shift] - base);
                        onEndpointSetUpComplete.OrigoDeviceEligibilityCallback++;
                    }
                    return new String(out);
                }
                char[] out = new char[onEndpointSetUpComplete.verifiedBleOpeningTypes = codes.length];
                onEndpointSetUpComplete.OrigoDeviceEligibilityCallback = 0;
                while (onEndpointSetUpComplete.OrigoDeviceEligibilityCallback < onEndpointSetUpComplete.verifiedBleOpeningTypes) {
                    out[onEndpointSetUpComplete.OrigoDeviceEligibilityCallback] = (char) (table[codes[onEndpointSetUpComplete.verifiedBleOpeningTypes
                            - 1 - onEndpointSetUpComplete.OrigoDeviceEligibilityCallback] - shift] - base);
                    onEndpointSetUpComplete.OrigoDeviceEligibilityCallback++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including the checked exception getBytes declares for an unknown
            // charset, leaves unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked throwable passes
        // through without a throws clause. The RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
