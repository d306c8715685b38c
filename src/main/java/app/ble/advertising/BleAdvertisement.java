/*
 * Encodes and decodes the byte layout of BLE lock advertisements for protocol id 302. The static
 * encoders write a byte array with a length byte, a flags byte, RSSI bytes and optional trailing
 * bytes, and derive service UUIDs from a seed string and a device id. parse reads a control byte
 * whose high nibble is the version and whose low nibble is the field length, splits the buffer
 * into a field slice and a payload, and passes both to parseFields. parseFields turns the flags
 * into booleans and opening types and the RSSI bytes into an RssiConfiguration held by the
 * resulting instance.
 */
package app.ble.advertising;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.RssiConfiguration;
import com.assaabloy.mobilekeys.api.ble.profile.CommunicationProfileVersion;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

public class BleAdvertisement {

    /**
     * parse compares this to a boxed Short with equals, which only works because this constant is
     * a short; as an int it would box to Integer and never match.
     */
    public static final short PROTOCOL_ID = 302;
    private static final int PROFILE_VERSION_1 = 1;
    private static final byte DEFAULT_PROFILE_FLAG = 0x40;
    private static final byte SERVICE_DATA_FLAG = 0x10;
    private final static byte OPENING_FLAG = 0x40;
    /**
     * Together with LENGTH_MASK this splits the control byte: 0x13 gives version (0x10 >>> 4) = 1
     * and field length 3.
     */
    private static final byte RESERVED_MASK = (byte) 0xF0;
    private static final byte LENGTH_MASK = 0x0F;
    private static final byte UNLOCKED_FLAG = (byte) 0x80;

    private static final byte[] ZERO_BYTES = {0, 0, 0};

    private static final int MIN_PAYLOAD_LENGTH = 4;
    public static final byte NO_FLAGS = 0;
    private Set<OpeningType> openingTypes;
    private final boolean encrypted;
    private final boolean secure;
    private final boolean extended;
    private final byte[] payload;
    private final String label;
    private final byte version;
    private RssiConfiguration rssiConfig;

    /**
     * Consumes six bytes from the buffer, four single bytes then a short, and advances its
     * position; if fewer remain, get throws and null is returned.
     */
    private static String describeBuffer(ByteBuffer buffer) {
        byte first;
        byte second;
        byte third;
        byte fourth;
        short tail;
        try {
            first = buffer.get();
            second = buffer.get();
            third = buffer.get();
            fourth = buffer.get();
            tail = buffer.getShort();
        } catch (Exception e) {
            return null;
        }

        final String format = StringDecoder.decode("",
                (char) (PrimaryKeySource.primaryKey() ^ 0xaa995508),
                (char) (SecondaryKeySource.secondaryKey() ^ 0x4cdef94d),
                (char) (PrimaryKeySource.primaryKey() ^ 0xaa995512));
        // A formatting failure also yields null rather than an exception.
        try {
            // the four bytes are formatted in reverse order
            return String.format(format, unsignedByteString(fourth), unsignedByteString(third), unsignedByteString(second), unsignedByteString(first), unsignedShortString(tail));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Masking with 0xffff gives the unsigned value, so (short) -1 prints as "65535".
     */
    private static String unsignedShortString(short high) {
        return String.valueOf(0xffff & high);
    }

    /**
     * Masking with 0xff gives 0..255, so (byte) -75 prints as "181".
     */
    private static String unsignedByteString(byte x) {
        return String.valueOf(0xff & x);
    }

    private static byte[] emptyBytes(int length) {
        return new byte[]{};
    }

    public static UUID createServiceUuid(String seed, int deviceId) {
        return buildUuid(seed, deviceId);
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low eight bits, so an RSSI of -75 is written
     * as 0xB5; secure is written as two bytes, high byte first, so 0x1234 becomes 0x12, 0x34.
     */
    public static byte[] encodeAdvertisement(Set<OpeningType> openingTypes, int rssiFirst, int rssiSecond, int rssiThird, int rssiFourth, boolean extended, boolean unlocked, boolean opening, boolean secureDataNotAvailable, int secureAvailable, int secure) {
        int advertisementLength = 20;
        byte flags = 0;

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        if (extended) advertisementLength = 21;

        // Plain assignment rather than OR is fine here because flags is still zero; every later
        // flag is ORed in.
        if (!unlocked) flags = UNLOCKED_FLAG;

        if (opening) flags |= OPENING_FLAG;

        if (secureDataNotAvailable) {
            flags |= SERVICE_DATA_FLAG;
            advertisementLength += 6;
        }

        // Each opening type's bitmask is ORed into the same flags byte as the bits set above, so
        // overlapping bits merge.
        for (OpeningType opt : openingTypes) {
            flags |= opt.supportedBitMask();
        }

        os.write(advertisementLength);
        os.write(flags);
        os.write(rssiFirst);
        os.write(rssiSecond);
        os.write(rssiThird);
        if (extended) os.write(rssiFourth);

        if (secureDataNotAvailable) {
            for (byte padding : emptyBytes(secureAvailable)) {
                os.write(padding);
            }
            os.write((secure >> 8) & 0xFF);
            os.write(secure & 0xFF);
        }
        return os.toByteArray();
    }

    /**
     * Writes exactly three bytes: the fixed 0x12, the OR of all opening-type masks (0x00 for an
     * empty set), and the low byte of ad.
     */
    public static byte[] encodeOpeningTypes(Set<OpeningType> typeList, int ad) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte supportedByte = 0x00;
        for (OpeningType code : typeList) {
            supportedByte = (byte) (supportedByte | code.supportedBitMask());
        }
        os.write(0x12);
        os.write(supportedByte);
        os.write(ad);
        return os.toByteArray();
    }

    /**
     * The seed followed by the hex text of ZERO_BYTES must parse as a UUID, or UUID.fromString
     * throws IllegalArgumentException. deviceId is widened to long with sign extension before the
     * OR, so a negative id also sets all upper 32 bits of the low half.
     */
    private static UUID buildUuid(String seed, Integer deviceId) {
        final UUID uuid = UUID.fromString(seed + HexUtils.toHex(ZERO_BYTES));
        final long lsb = uuid.getLeastSignificantBits() | deviceId;
        return new UUID(uuid.getMostSignificantBits(), lsb);
    }

    /**
     * Returns the given fallback advertisement when the protocol id is not 302, the version is not
     * 1, or any exception occurs, including a null protocolId or a buffer that is too short. On
     * success the buffer is consumed to its limit.
     */
    public static BleAdvertisement parse(ByteBuffer buf, Short protocolId, BleAdvertisement advertisement) {
        try {
            if (protocolId.equals(PROTOCOL_ID)) {
                final byte controlByte = buf.get();
                final byte version = (byte) ((controlByte & RESERVED_MASK) >>> 4);

                if (version == PROFILE_VERSION_1) {
                    final ByteBuffer fieldBuf = buf.slice();
                    // The field length is capped at the bytes actually left; a control byte 0x15
                    // with only 3 bytes remaining gives 3.
                    final int fieldsLength = Math.min(fieldBuf.limit(), (byte) (controlByte & LENGTH_MASK));

                    ((Buffer) fieldBuf).limit(fieldsLength);

                    ((Buffer) buf).position(buf.position() + fieldsLength);

                    final byte[] payload = new byte[buf.remaining()];
                    buf.get(payload);

                    return parseFields(fieldBuf, version, payload);
                }
            }
        } catch (Exception ignored) {
        }

        return advertisement;
    }

    /**
     * Needs at least the flags byte and the first RSSI byte, or get throws and parse returns its
     * fallback. Missing later RSSI bytes default to 0, 0 and -75. The result is never extended and
     * has no label.
     */
    private static BleAdvertisement parseFields(ByteBuffer advertBuffer, byte version, byte[] payload) {
        final Set<OpeningType> openingTypes = EnumSet.noneOf(OpeningType.class);

        final byte capabilitiesFlag = advertBuffer.get();


        // encrypted is true when bit 0x40 is set, and secure is true when bit 0x80 is clear.
        final boolean encrypted = (capabilitiesFlag & OPENING_FLAG) != NO_FLAGS;
        final boolean secure = (capabilitiesFlag & UNLOCKED_FLAG) == NO_FLAGS;

        for (OpeningType openingType : OpeningType.values()) {
            final int bitMask = openingType.supportedBitMask();
            if ((bitMask & capabilitiesFlag) != 0) {
                openingTypes.add(openingType);
            }
        }

        byte rssiFirst = advertBuffer.get();
        byte rssiSecond = advertBuffer.hasRemaining() ? advertBuffer.get() : 0;
        byte rssiThird = advertBuffer.hasRemaining() ? advertBuffer.get() : 0;
        byte rssiFourth = advertBuffer.hasRemaining() ? advertBuffer.get() : (byte) -75;

        return new BleAdvertisement(version, rssiFirst, rssiSecond, rssiThird, rssiFourth, false, secure, encrypted, payload, null, openingTypes);
    }

    /**
     * Returns a read-only view over the set passed to the constructor, which is stored without
     * copying, so later changes to that set still show through.
     */
    public Set<OpeningType> getOpeningTypes() {
        return Collections.unmodifiableSet(openingTypes);
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isExtended() {
        return extended;
    }

    public static UUID deriveUuid(String seed, int deviceId) {
        return buildUuid(seed, deviceId);
    }

    public static UUID deriveSeededUuid(String seed, int deviceId) {
        return buildUuid(seed, deviceId);
    }

    /**
     * Returns the internal array itself, so changes made by callers change this advertisement.
     */
    public byte[] getPayload() {
        return payload;
    }

    public byte getVersion() {
        return version;
    }

    public boolean supportsOpeningType(OpeningType type) {
        return openingTypes.contains(type);
    }

    public RssiConfiguration getRssiConfig() {
        return rssiConfig;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Maps version 1 to V1, 0 to V0 and any other value to V1NA; parse only ever builds version 1.
     */
    public CommunicationProfileVersion getCommunicationProfileVersion() {
        if (version == PROFILE_VERSION_1) {
            return CommunicationProfileVersion.V1;
        } else if (version == 0) {
            return CommunicationProfileVersion.V0;
        } else {
            return CommunicationProfileVersion.V1NA;
        }
    }

    public BleAdvertisement(byte version, int rssiFirst, int rssiSecond, int rssiThird, int rssiFourth, boolean extended, boolean secure, boolean encrypted, byte[] payload, String label, Set<OpeningType> openingTypes) {
        this.version = version;
        this.extended = extended;
        this.secure = secure;
        this.encrypted = encrypted;
        this.payload = payload;
        this.label = label;
        this.openingTypes = openingTypes;
        this.rssiConfig = new RssiConfiguration(rssiFirst, rssiSecond, rssiThird, rssiFourth);
    }
}
