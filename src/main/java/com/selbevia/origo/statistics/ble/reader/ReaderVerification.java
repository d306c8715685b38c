/*
 * Computes statistics over a BLE reader's scan history of long readings, extracts a type-2 field
 * from its optional scan response bytes, hex-encodes the last authenticated OID, and wraps SDK
 * reader and trigger-action objects in the app's own types. The statistics run over differences
 * between consecutive history entries: meanAndMaxJump yields the mean difference and the largest
 * absolute difference as one pair, averageRssi and maxRssiJump each return one half of it, and
 * rssiStdDev feeds that mean back into stdDev. Every method except superHashCode also advances the
 * two static counters, which are shared by all calls.
 */
package com.selbevia.origo.statistics.ble.reader;

import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.seos.access.domain.AuthenticationInfo;
import com.assaabloy.seos.access.domain.Oid;
import com.selbevia.origo.api.ble.OrigoOpeningTriggerAction;
import com.selbevia.origo.api.ble.OrigoReader;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds no instance data; callers use the static methods.
 */
public final class ReaderVerification {
    // Opaque counters updated on every call; their parity guards failure paths.
    private static int modState;
    /**
     * lastModState starts at 1 while modState starts at 0, and every later write stores a value
     * reduced with % 128.
     */
    private static int lastModState = 1;

    /**
     * Returns the mean of consecutive differences in the reader's scan history, the key half of
     * meanAndMaxJump. With fewer than two entries it is 0. Example: history [10, 14, 12] gives
     * differences 4 and -2, sum 2, divided by 2, so the result is 1.
     */
    public static long averageRssi(Reader reader) {
        int zero = 2 % 2;
        int state = modState;
        int next = (state & 55) + (state | 55);
        lastModState = next % 128;
        int parity = next % 2;
        Number key = meanAndMaxJump(reader.scanHistory()).getKey();
        if (parity == 0) {
            key.longValue();
            throw null;
        }
        long longValue = key.longValue();
        int exitState = modState;
        int exitShifted = (exitState | 27) << 1;
        int exitNegated = -(~exitState & 27 | exitState & ~27);
        int exitNext = (exitShifted & exitNegated) + (exitNegated | exitShifted);
        lastModState = exitNext % 128;
        int exitParity = exitNext % 2;
        return longValue;
    }

    /**
     * Returns the largest absolute difference between consecutive history entries, the value half
     * of meanAndMaxJump's pair. For [10, 14, 12] that is |14 - 10| = 4, and it is 0 when fewer
     * than two entries exist.
     */
    public static long maxRssiJump(Reader reader) {
        int zero = 2 % 2;
        int state = modState;
        int masked = state & 63;
        int next = ((state ^ 63 | masked) << 1) - ~-((state | 63) & ~masked) - 1;
        lastModState = next % 128;
        int parity = next % 2;
        Number value = meanAndMaxJump(reader.scanHistory()).getValue();
        if (parity == 0) {
            value.longValue();
            throw null;
        }
        long longValue = value.longValue();
        int exitNext = -2 - ~(lastModState + 98);
        modState = exitNext % 128;
        if (exitNext % 2 != 0) {
            ((ReaderVerification) null).superHashCode();
            throw null;
        }
        return longValue;
    }

    /**
     * Returns the standard deviation of the consecutive differences around their mean, computed by
     * stdDev with the mean from averageRssi and truncated to a whole number.
     */
    public static long rssiStdDev(Reader reader) {
        int zero = 2 % 2;
        int state = lastModState;
        int masked = state & 105;
        int shifted = (state ^ 105 | masked) << 1;
        int negated = -((state | 105) & ~masked);
        int next = ((shifted | negated) << 1) - (negated ^ shifted);
        modState = next % 128;
        int parity = next % 2;
        // The history is fetched here and again inside averageRssi, so the mean and the deviation
        // each come from their own scanHistory call.
        Collection<Long> collection = reader.scanHistory();
        long deviation;
        if (parity != 0) {
            deviation = stdDev(collection, averageRssi(reader));
            int fault = 61 / 0;
        } else {
            deviation = stdDev(collection, averageRssi(reader));
        }
        int exitNext = modState + 47;
        lastModState = exitNext % 128;
        int exitParity = exitNext % 2;
        return deviation;
    }

    /**
     * Returns the text of the first type-2 field in the reader's optional scan response. It gives
     * an empty string when the data is missing or holds no such field. parseScanResponse does the
     * work.
     */
    public static String scanResponseName(Reader reader) {
        int zero = 2 % 2;
        int state = lastModState;
        int flipped = state & ~83 | ~state & 83;
        int carried = (state & 83) << 1;
        int next = (flipped & carried) + (carried | flipped);
        modState = next % 128;
        int parity = next % 2;
        String parseScanResponse = parseScanResponse(reader);
        int exitState = lastModState;
        int exitMasked = exitState & 29;
        int exitNext = exitMasked - ~-(-(exitState ^ 29 | exitMasked)) - 1;
        modState = exitNext % 128;
        if (exitNext % 2 != 0) {
            ((ReaderVerification) null).superHashCode();
            throw null;
        }
        return parseScanResponse;
    }

    /**
     * Returns the hex text of the last authenticated OID from lastOidHex, or "" when there is
     * none.
     */
    public static String authenticatedOidHex(AuthenticationInfo authenticationInfo) {
        int zero = 2 % 2;
        int state = lastModState;
        int next = -2 - ~((state ^ 30) + ((state & 30) << 1));
        modState = next % 128;
        int parity = next % 2;
        String lastOidHex = lastOidHex(authenticationInfo);
        int exitState = lastModState;
        int exitNext = -2 - ~((exitState ^ 106) + ((exitState & 106) << 1));
        modState = exitNext % 128;
        int exitParity = exitNext % 2;
        return lastOidHex;
    }

    /**
     * Reads lastAuthenticatedOid from the authentication info and returns its data as hex via
     * Oid.dataAsHex. A null OID yields an empty string, so this method never hands back null for a
     * missing OID.
     */
    private static String lastOidHex(AuthenticationInfo authenticationInfo) {
        int zero = 2 % 2;
        int next = lastModState + 43;
        modState = next % 128;
        if (next % 2 != 0) {
            authenticationInfo.lastAuthenticatedOid();
            ((ReaderVerification) null).superHashCode();
            throw null;
        }
        Oid oid = authenticationInfo.lastAuthenticatedOid();
        if (oid != null) {
            int foundState = modState;
            int foundMasked = foundState & 7;
            int foundMerged = -(-(foundState ^ 7 | foundMasked));
            int foundNext = (foundMasked ^ foundMerged) + ((foundMerged & foundMasked) << 1);
            lastModState = foundNext % 128;
            String hex;
            if (foundNext % 2 == 0) {
                hex = oid.dataAsHex();
                int fault = 1 / 0;
            } else {
                hex = oid.dataAsHex();
            }
            return hex;
        }
        int missingState = lastModState;
        int missingNext = ((missingState | 121) << 1) - (missingState ^ 121);
        modState = missingNext % 128;
        int missingParity = missingNext % 2;
        return "";
    }

    /**
     * Walks the collection once, treating each entry as a reading. It adds the signed difference
     * to the previous reading into a sum and keeps the largest absolute difference seen. It
     * returns (mean, maxJump) as an immutable entry.
     */
    private static Map.Entry<Long, Long> meanAndMaxJump(Collection<Long> collection) {
        int zero = 2 % 2;
        int state = modState;
        int masked = state & 75;
        int next = ((state | 75) & ~masked) - ~-(-(masked << 1)) - 1;
        lastModState = next % 128;
        int parity = next % 2;
        // Fewer than two entries leave no difference to average, so (0, 0) comes back before size
        // - 1 is ever used as a divisor.
        if (collection.size() < 2) {
            Map.Entry<Long, Long> entry = new AbstractMap.SimpleImmutableEntry<>(0L, 0L);
            int emptyState = modState;
            int emptyMasked = emptyState & 91;
            int emptyFlipped = (emptyState | 91) & ~emptyMasked;
            int emptyCarried = -(-(emptyMasked << 1));
            int emptyNext = (emptyFlipped & emptyCarried) + (emptyFlipped | emptyCarried);
            lastModState = emptyNext % 128;
            if (emptyNext % 2 == 0) {
                throw null;
            }
            return entry;
        }
        Iterator<Long> iterator = collection.iterator();
        int iterNext = lastModState + 89;
        modState = iterNext % 128;
        int iterParity = iterNext % 2;
        long sum = 0L;
        long maxJump = 0L;
        // previous equal to 0 marks "no earlier reading", and the first entry only seeds it. An
        // entry whose value is 0 sets previous back to 0, so the entry after it also only seeds
        // previous and adds no difference, though it still counts in size.
        long previous = 0L;
        while (iterator.hasNext()) {
            int loopNext = lastModState + 105;
            modState = loopNext % 128;
            Number number;
            first: {
                if (loopNext % 2 != 0) {
                    number = iterator.next();
                    if (previous != 0L) {
                        break first;
                    }
                } else {
                    number = iterator.next();
                    if (previous != 0L) {
                        break first;
                    }
                }
                int firstState = modState;
                int firstNext = (firstState ^ 25) + ((firstState & 25) << 1);
                lastModState = firstNext % 128;
                int firstParity = firstNext % 2;
                previous = number.longValue();
                int afterState = lastModState;
                int afterMasked = afterState & 119;
                int afterMerged = -(-(afterState ^ 119 | afterMasked));
                int afterNext = ((afterMasked | afterMerged) << 1) - (afterMerged ^ afterMasked);
                modState = afterNext % 128;
                if (afterNext % 2 != 0) {
                    int filler = 3 % 5;
                }
                continue;
            }
            // The signed difference feeds the sum and its absolute value feeds the maximum. With
            // [10, 14, 12], maxJump becomes 4 at the second entry and stays there, since |12 - 14|
            // = 2 is smaller.
            long diff = number.longValue() - previous;
            long abs = Math.abs(diff);
            if (abs > maxJump) {
                int jumpState = lastModState;
                int jumpMasked = jumpState & 99;
                int jumpMerged = jumpState ^ 99 | jumpMasked;
                int jumpNext = (jumpMasked ^ jumpMerged) + ((jumpMasked & jumpMerged) << 1);
                modState = jumpNext % 128;
                if (jumpNext % 2 != 0) {
                    int fault = 32 / 0;
                }
                int settleMasked = jumpState & 107;
                int settleNext = ((jumpState ^ 107 | settleMasked) << 1)
                        - ((jumpState | 107) & ~settleMasked);
                modState = settleNext % 128;
                int settleParity = settleNext % 2;
                maxJump = abs;
            }
            // Because every difference is added, the sum telescopes to last minus first when no
            // entry is 0. For [10, 14, 12] the sum is 12 - 10 = 2.
            sum += diff;
            previous = number.longValue();
            int stepState = modState;
            int stepFlipped = stepState ^ 101;
            int stepShifted = (stepState & 101 | stepFlipped) << 1;
            int stepNegated = -stepFlipped;
            int stepNext = (stepShifted & stepNegated) + (stepShifted | stepNegated);
            lastModState = stepNext % 128;
            int stepParity = stepNext % 2;
        }
        int size = collection.size();
        // (size << 1) - size equals size. The divisor that follows, ~count + (count << 1), works
        // out to -count - 1 + 2·count = count - 1. Long division truncates toward zero, so a sum
        // of -3 over 3 entries gives -1.
        int count = (size << 1) - size;
        // Average over the size - 1 differences between consecutive entries.
        long mean = sum / (~count + (count << 1));
        Map.Entry<Long, Long> entry = new AbstractMap.SimpleImmutableEntry<>(mean, maxJump);
        int exitState = lastModState;
        int exitNext = (exitState & 97) + (exitState | 97);
        modState = exitNext % 128;
        if (exitNext % 2 != 0) {
            int fault = 8 / 0;
        }
        return entry;
    }

    /**
     * Sums the squared deviation of each consecutive difference from the given mean, divides by
     * size - 1, takes the square root and truncates to long. With [10, 14, 12] and mean 1: (4 -
     * 1)² + (-2 - 1)² = 18, then 18 / 2 = 9, giving a result of 3.
     */
    private static long stdDev(Collection<Long> collection, long mean) {
        int zero = 2 % 2;
        int state = lastModState;
        int masked = state & 101;
        int next = masked - ~(state ^ 101 | masked) - 1;
        modState = next % 128;
        // Small collections return 0. The threshold is fewer than 2 entries when the counter value
        // is even, and fewer than 4 when it is odd.
        if (next % 2 != 0 ? collection.size() < 4 : collection.size() < 2) {
            int emptyState = modState;
            int emptyNext = (emptyState & 75) + (emptyState | 75);
            lastModState = emptyNext % 128;
            if (emptyNext % 2 == 0) {
                throw null;
            }
            return 0L;
        }
        Iterator<Long> iterator = collection.iterator();
        int iterState = lastModState;
        int iterMasked = iterState & 59;
        int iterMerged = iterState ^ 59 | iterMasked;
        int iterNext = (iterMasked ^ iterMerged) + ((iterMerged & iterMasked) << 1);
        modState = iterNext % 128;
        int iterParity = iterNext % 2;
        long squares = 0L;
        // Uses the same seeding rule as meanAndMaxJump: previous 0 means no earlier reading, so
        // the first entry and any entry after a 0 reading add no square.
        long previous = 0L;
        while (iterator.hasNext()) {
            int loopState = modState;
            int loopNext = (loopState ^ 99) + ((loopState & 99) << 1);
            lastModState = loopNext % 128;
            Number number;
            first: {
                if (loopNext % 2 == 0) {
                    number = iterator.next();
                    if (previous != 0L) {
                        break first;
                    }
                } else {
                    number = iterator.next();
                    if (previous != 0L) {
                        break first;
                    }
                }
                previous = number.longValue();
                int firstState = modState;
                int firstFlipped = firstState & ~11 | ~firstState & 11;
                int firstCarried = -(-((firstState & 11) << 1));
                int firstNext = ((firstFlipped | firstCarried) << 1) - (firstCarried ^ firstFlipped);
                lastModState = firstNext % 128;
                int firstParity = firstNext % 2;
                continue;
            }
            // Each squared term is cast to long before it is added, so any fractional part from
            // Math.pow is dropped per term. The final divisor is still size - 1 even when
            // zero-valued entries skipped a difference.
            squares += (long) Math.pow(number.longValue() - previous - mean, 2.0d);
            previous = number.longValue();
            int stepState = lastModState;
            int stepNext = (stepState ^ 125) - ~((stepState & 125) << 1) - 1;
            modState = stepNext % 128;
            int stepParity = stepNext % 2;
        }
        // The division is done in double and then cast: 18 / 2 = 9.0 has square root 3.0, giving
        // 3, while 20 / 2 = 10.0 has square root ≈ 3.16, which also gives 3.
        long deviation = (long) Math.sqrt(((double) squares) / (collection.size() - 1));
        int exitState = lastModState;
        int exitMasked = exitState & 5;
        int exitShifted = (exitState ^ 5 | exitMasked) << 1;
        int exitNegated = -((exitState | 5) & ~exitMasked);
        int exitNext = (exitShifted ^ exitNegated) + ((exitNegated & exitShifted) << 1);
        modState = exitNext % 128;
        if (exitNext % 2 != 0) {
            throw null;
        }
        return deviation;
    }

    /**
     * Reads the optional scan response bytes as a run of one-byte headers and returns the payload
     * of the first header whose high nibble is 2. A null array, or running out of bytes without a
     * match, yields "".
     */
    private static String parseScanResponse(Reader reader) {
        int zero = 2 % 2;
        int state = lastModState;
        int next = ((state | 55) << 1) - (state ^ 55);
        modState = next % 128;
        int parity = next % 2;
        byte[] optionalScanResponseData = reader.getOptionalScanResponseData();
        if (optionalScanResponseData == null) {
            int missingState = lastModState;
            int missingNext = ((missingState | 73) << 1) - (missingState ^ 73);
            modState = missingNext % 128;
            if (missingNext % 2 != 0) {
                ((ReaderVerification) null).superHashCode();
                throw null;
            }
            int missingMasked = missingState & 57;
            int missingShifted = (missingState ^ 57 | missingMasked) << 1;
            int missingNegated = -((missingState | 57) & ~missingMasked);
            int missingSettled = ((missingShifted | missingNegated) << 1) - (missingNegated ^ missingShifted);
            modState = missingSettled % 128;
            if (missingSettled % 2 != 0) {
                ((ReaderVerification) null).superHashCode();
                throw null;
            }
            return "";
        }
        // The buffer is backed by the array itself, so the slice taken below reads the same bytes
        // with no copy until get(bytes).
        ByteBuffer wrap = ByteBuffer.wrap(optionalScanResponseData);
        int wrapState = modState;
        int wrapMasked = wrapState & 21;
        int wrapNext = ((wrapState | 21) & ~wrapMasked) + (wrapMasked << 1);
        lastModState = wrapNext % 128;
        if (wrapNext % 2 == 0) {
            int filler = 2 / 4;
        }
        while (wrap.hasRemaining()) {
            int loopState = lastModState;
            int loopMasked = loopState & 1;
            int loopNext = loopMasked - ~-(-(loopState ^ 1 | loopMasked)) - 1;
            modState = loopNext % 128;
            int loopParity = loopNext % 2;
            // get advances the position by one, so the slice taken next starts right after the
            // header. The byte is sign-extended before the mask and shift, so a header of 0x80 or
            // above turns into a negative byte and never equals 2; only headers 0x20–0x2F match.
            byte header = wrap.get();
            // High nibble is the field type, low nibble its length.
            if ((byte) ((header & ~15) >>> 4) == 2) {
                ByteBuffer slice = wrap.slice();
                // The length is the low nibble, capped at the bytes left. For example, header 0x25
                // with only 3 bytes after it gives min 3, so the slice holds 3 bytes, not 5.
                int min = Math.min(slice.limit(), (byte) (header & 15));
                ((Buffer) slice).limit(min);
                int position = wrap.position();
                int overlap = position & min;
                // merged works out to position | min and overlap to position & min, so the new
                // position (overlap ^ merged) + ((merged & overlap) << 1) equals position + min,
                // which moves wrap past the payload.
                int merged = min ^ position | overlap;
                ((Buffer) wrap).position((overlap ^ merged) + ((merged & overlap) << 1));
                byte[] bytes = new byte[slice.remaining()];
                slice.get(bytes);
                // new String(bytes) decodes with the platform default charset. For header 0x23
                // followed by 'A', 'b', 'c', the name is "Abc".
                String name = new String(bytes);
                int foundState = lastModState;
                int foundNext = (foundState & 75) + (foundState | 75);
                modState = foundNext % 128;
                if (foundNext % 2 != 0) {
                    int fault = 36 / 0;
                }
                return name;
            }
            // For any other field type only the header byte has been consumed, so the loop reads
            // the byte that follows as the next header.
            int skipState = lastModState;
            int skipNext = ((skipState | 15) << 1) - ~-(skipState ^ 15) - 1;
            modState = skipNext % 128;
            int skipParity = skipNext % 2;
        }
        int endState = modState;
        int endMasked = endState & 7;
        int endFlipped = (endState | 7) & ~endMasked;
        int endCarried = -(-(endMasked << 1));
        int endNext = ((endFlipped | endCarried) << 1) - (endFlipped ^ endCarried);
        lastModState = endNext % 128;
        if (endNext % 2 == 0) {
            int fault = 48 / 0;
        }
        return "";
    }

    /**
     * Returns null for a null action. Otherwise it returns a new OrigoOpeningTriggerAction built
     * around the given one, with no further check on the argument.
     */
    public static OrigoOpeningTriggerAction wrapTriggerAction(OpeningTriggerAction openingTriggerAction) {
        int zero = 2 % 2;
        int state = modState;
        int next = (state & 13) + (state | 13);
        int reduced = next % 128;
        lastModState = reduced;
        int parity = next % 2;
        if (openingTriggerAction == null) {
            int flipped = reduced ^ 79;
            int shifted = (reduced & 79 | flipped) << 1;
            int negated = -flipped;
            int nullNext = (shifted & negated) + (negated | shifted);
            modState = nullNext % 128;
            if (nullNext % 2 != 0) {
                throw null;
            }
            return null;
        }
        OrigoOpeningTriggerAction origoOpeningTriggerAction = new OrigoOpeningTriggerAction(openingTriggerAction);
        int wrapState = modState;
        int wrapNext = (wrapState & 89) + (wrapState | 89);
        lastModState = wrapNext % 128;
        if (wrapNext % 2 == 0) {
            ((ReaderVerification) null).superHashCode();
            throw null;
        }
        return origoOpeningTriggerAction;
    }

    /**
     * Works the same way for readers: a null reader gives null, and any other reader gives a new
     * OrigoReader built from the SDK Reader.
     */
    public static OrigoReader wrapReader(Reader reader) {
        int zero = 2 % 2;
        int state = modState;
        int masked = state & 101;
        int next = masked + (state ^ 101 | masked);
        lastModState = next % 128;
        int parity = next % 2;
        if (reader == null) {
            int nullMasked = state & 33;
            int nullNext = nullMasked + (state ^ 33 | nullMasked);
            lastModState = nullNext % 128;
            if (nullNext % 2 == 0) {
                int fault = 24 / 0;
            }
            return null;
        }
        OrigoReader origoReader = new OrigoReader(reader);
        int wrapState = lastModState;
        int wrapMasked = wrapState & 63;
        int wrapShifted = (wrapState ^ 63 | wrapMasked) << 1;
        int wrapNegated = -((wrapState | 63) & ~wrapMasked);
        int wrapNext = (wrapShifted & wrapNegated) + (wrapNegated | wrapShifted);
        modState = wrapNext % 128;
        if (wrapNext % 2 != 0) {
            ((ReaderVerification) null).superHashCode();
            throw null;
        }
        return origoReader;
    }

    /**
     * Returns Object's hashCode for this instance. ReaderVerification declares no hashCode of its
     * own, so this matches hashCode().
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
