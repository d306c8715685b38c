/*
 * Builds the statistic record for KEY_REVOKED events. Its value map holds a single entry with
 * value -1 and a key produced by decode. buildCache runs once per instance and nfcVerified returns
 * its map. Both methods advance a shared static counter that starts at 1. decode copies a slice of
 * the alphabet table chosen by its params, then applies optional unfold, rotate, reverse and shift
 * steps in that order.
 */
package com.selbevia.origo.statistics.b;

import com.b.a.supportsSeamless;
import com.selbevia.origo.statistics.StatisticsEvent;

import java.util.Collections;
import java.util.Map;

public final class KeyRevokedStatistic extends com.selbevia.origo.statistics.bleVerified {
    /**
     * Each update adds an odd number to an odd value, reduces the even sum mod 128 (which keeps it
     * even), then adds an odd number, so counter stays odd.
     */
    private static int counter = 1;
    private static int counterMirror;
    private static char[] alphabet = {};
    private final Map<String, Number> cache = buildCache();

    public KeyRevokedStatistic() {
        super(StatisticsEvent.EventType.KEY_REVOKED);
    }

    @Override // com.selbevia.origo.statistics.bleVerified
    public final Map<String, Number> nfcVerified() {
        int ignored = 2 % 2;
        // For example, counter 7 gives next 130, counterMirror 2, after 71 and counter 71. Since
        // after is always odd, the map is returned.
        int next = counter + 123;
        int mirror = counterMirror = next % 128;
        int parity = next % 2;
        Map<String, Number> map = this.cache;
        int after = mirror + 69;
        counter = after % 128;
        if (after % 2 == 0) {
            ((KeyRevokedStatistic) null).superHashCode();
            throw null;
        }
        return map;
    }

    private static Map<String, Number> buildCache() {
        int ignored = 2 % 2;
        // On the first construction, counter 1 gives next 122, counterMirror 122 and after 135, so
        // counter becomes 7.
        int next = counter + 121;
        counterMirror = next % 128;
        // Both branches pass identical arguments, so the key does not depend on parity.
        Map<String, Number> singletonMap = Collections.singletonMap((next % 2 != 0
                ? decode(new int[]{}, "", false)
                : decode(new int[]{}, "", false)).intern(),
                -1);
        int after = counterMirror + 13;
        counter = after % 128;
        int afterParity = after % 2;
        return singletonMap;
    }

    // Copies a slice of the alphabet table, then optionally unfolds, rotates, reverses and shifts it.
    private static String decode(int[] params, String flags, boolean reverse) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            // The loop index lives in a static field of supportsSeamless. This lock keeps
            // concurrent decode calls from corrupting each other's progress.
            synchronized (supportsSeamless.bleVerified) {
                // params holds start offset, length, shift and rotation in that order. The start
                // plus the length must lie within the table.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = alphabet;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // Unfolding sets each output to twice the input, plus the flag bit, minus the
                // previous output, with the previous output starting at 0. For inputs 5 and 7 with
                // flags 1 and 0, it yields 11 then 3. flags must hold at least length bytes.
                if (flagBytes != null) {
                    char[] unfolded = new char[length];
                    supportsSeamless.OrigoDeviceEligibilityCallback = 0;
                    char previous = '\0';
                    while (supportsSeamless.OrigoDeviceEligibilityCallback < length) {
                        if (flagBytes[supportsSeamless.OrigoDeviceEligibilityCallback] == 1) {
                            unfolded[supportsSeamless.OrigoDeviceEligibilityCallback] = (char) ((chars[supportsSeamless.OrigoDeviceEligibilityCallback] << 1) + 1 - previous);
                        } else {
                            unfolded[supportsSeamless.OrigoDeviceEligibilityCallback] = (char) ((chars[supportsSeamless.OrigoDeviceEligibilityCallback] << 1) - previous);
                        }
                        previous = unfolded[supportsSeamless.OrigoDeviceEligibilityCallback];
                        supportsSeamless.OrigoDeviceEligibilityCallback++;
                    }
                    chars = unfolded;
                }
                // Rotates left by rotation, which must not exceed length. For example, abcde with
                // rotation 2 becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    supportsSeamless.OrigoDeviceEligibilityCallback = 0;
                    while (supportsSeamless.OrigoDeviceEligibilityCallback < length) {
                        reversed[supportsSeamless.OrigoDeviceEligibilityCallback] = chars[length - supportsSeamless.OrigoDeviceEligibilityCallback - 1];
                        supportsSeamless.OrigoDeviceEligibilityCallback++;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character as the last step, after any reversal.
                if (shift > 0) {
                    supportsSeamless.OrigoDeviceEligibilityCallback = 0;
                    while (supportsSeamless.OrigoDeviceEligibilityCallback < length) {
                        chars[supportsSeamless.OrigoDeviceEligibilityCallback] = (char) (chars[supportsSeamless.OrigoDeviceEligibilityCallback] - params[2]);
                        supportsSeamless.OrigoDeviceEligibilityCallback++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type, so checked throwables from decode, such as the one
        // getBytes declares, leave unwrapped without a throws clause.
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
