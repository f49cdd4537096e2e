/*
 * Parses AMF0 values from a BitReader2. A one-byte type marker picks how the following bytes are
 * read, and objects and arrays recurse into readAmfData for each element, dropping any element
 * that comes back null. The duration and key-frame fields are not filled by these methods.
 */
package unnamed;

import androidx.media3.extractor.flv.TagPayloadReader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Reader extends TagPayloadReader {
    public long durationUs;
    public long[] keyFrameTimesUs;
    public long[] keyFramePositions;

    public Amf0Reader(CaptionOutput captionOutput) {
        super(captionOutput);
    }

    /**
     * Reads a 16-bit length, then builds the string from that many bytes of the backing array
     * using the platform default charset. A length of 5 at position 10 takes bytes 10 to 14 and
     * leaves the reader at 15.
     */
    public static String readAmfString(BitReader2 bitReader2) {
        int readUnsignedShort = bitReader2.readUnsignedShort();
        int i = bitReader2.position;
        bitReader2.skipBytes(readUnsignedShort);
        return new String(bitReader2.data, i, readUnsignedShort);
    }

    /**
     * The leading 32-bit count sizes the map and fixes the loop length, so entries are read by
     * count rather than up to an end marker; a later duplicate key overwrites an earlier one.
     */
    public static HashMap<String, Object> readEcmaArray(BitReader2 bitReader2) {
        int readUnsignedInt = bitReader2.readUnsignedInt();
        HashMap<String, Object> hashMap = new HashMap<>(readUnsignedInt);
        for (int i = 0; i < readUnsignedInt; i++) {
            String readAmfString = readAmfString(bitReader2);
            Serializable readAmfData = readAmfData(bitReader2.readUnsignedByte(), bitReader2);
            if (readAmfData != null) {
                hashMap.put(readAmfString, readAmfData);
            }
        }
        return hashMap;
    }

    /**
     * The markers handled are 0 double, 1 boolean, 2 string, 3 object, 8 ECMA array, 10 strict
     * array and 11 date; any other marker returns null.
     */
    public static Serializable readAmfData(int i, BitReader2 bitReader2) {
        if (i != 0) {
            boolean z = false;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 8) {
                            if (i != 10) {
                                if (i != 11) {
                                    return null;
                                }
                                // The date is a double of epoch milliseconds truncated to long,
                                // followed by 2 more bytes that are skipped.
                                Date date = new Date((long) Double.longBitsToDouble(bitReader2.readLong()));
                                bitReader2.skipBytes(2);
                                return date;
                            }
                            int readUnsignedInt = bitReader2.readUnsignedInt();
                            ArrayList arrayList = new ArrayList<>(readUnsignedInt);
                            for (int i2 = 0; i2 < readUnsignedInt; i2++) {
                                Serializable readAmfData = readAmfData(bitReader2.readUnsignedByte(), bitReader2);
                                if (readAmfData != null) {
                                    arrayList.add(readAmfData);
                                }
                            }
                            return arrayList;
                        }
                        return readEcmaArray(bitReader2);
                    }
                    HashMap hashMap = new HashMap<>();
                    while (true) {
                        String readAmfString = readAmfString(bitReader2);
                        int readUnsignedByte = bitReader2.readUnsignedByte();
                        // Object properties run until a marker of 9, and the name read just before
                        // that marker is discarded.
                        if (readUnsignedByte == 9) {
                            return hashMap;
                        }
                        Serializable readAmfData2 = readAmfData(readUnsignedByte, bitReader2);
                        if (readAmfData2 != null) {
                            hashMap.put(readAmfString, readAmfData2);
                        }
                    }
                } else {
                    return readAmfString(bitReader2);
                }
            } else {
                // Only a byte of exactly 1 gives true; 0 and every other value give false.
                if (bitReader2.readUnsignedByte() == 1) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
        } else {
            return Double.valueOf(Double.longBitsToDouble(bitReader2.readLong()));
        }
    }
}
