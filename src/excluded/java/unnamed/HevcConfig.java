/*
 * Parses an HEVC decoder configuration record into codec initialization data plus picture size,
 * crop offsets, pixel aspect ratio and a codecs string. It reads the NAL unit arrays twice from
 * the same reader. The first pass sizes the output buffer. The second pass copies each unit behind
 * a 4-byte start code and passes the first unit of each type-33 array to NalUnitParser.parseSps.
 * An ArrayIndexOutOfBoundsException during parsing becomes a ParserException.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final int width;
    public final int height;
    public final int cropLeft;
    public final int cropRight;
    public final int cropTop;
    public final float pixelWidthHeightRatio;
    public final int cropBottom;
    public final String codecs;

    public HevcConfig(List<byte[]> initializationData, int nalUnitLengthFieldLength, int width, int height, int cropLeft, int cropRight, int cropTop, float pixelWidthHeightRatio, int cropBottom, String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.cropLeft = cropLeft;
        this.cropRight = cropRight;
        this.cropTop = cropTop;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.cropBottom = cropBottom;
        this.codecs = codecs;
    }

    public static HevcConfig parse(BitReader2 data) throws ParserException {
        try {
            data.skipBits(21);
            // Only the low two bits hold the length field size minus one; the +1 is applied when
            // the result is built.
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            // Saved so the second pass can rewind to the first array header after the sizing pass.
            int csdStartPosition = data.position;
            int csdLength = 0;
            // First pass: measure the size of all NAL units including their start codes.
            for (int i = 0; i < numberOfArrays; i++) {
                // The first pass skips the array header via skipBits(1), while the second pass
                // reads that header to get the type.
                data.skipBits(1);
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    // Each unit adds its length plus 4 for the start code, so units of 20 and 10
                    // give a csdLength of 38.
                    csdLength += nalUnitLength + 4;
                    data.skipBits(nalUnitLength);
                }
            }
            data.setPosition(csdStartPosition);
            byte[] buffer = new byte[csdLength];
            // These -1 and 1.0 defaults, with codecs left null, are returned when no array of type
            // 33 is present.
            int width = -1;
            int height = -1;
            int cropLeft = -1;
            int cropRight = -1;
            int cropTop = -1;
            int cropBottom = -1;
            float pixelWidthHeightRatio = 1.0f;
            String codecs = null;
            int bufferPosition = 0;
            // Second pass: copy the NAL units and read the first SPS.
            for (int i = 0; i < numberOfArrays; i++) {
                // The low six bits of the array header give the NAL unit type. If several arrays
                // have type 33, the last one parsed sets the fields.
                int nalUnitType = data.readUnsignedByte() & 63;
                int numberOfNalUnits = data.readUnsignedShort();
                for (int j = 0; j < numberOfNalUnits; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnitParser.START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
                    if (nalUnitType == 33 && j == 0) {
                        // Parses the copy in buffer, starting just after the start code, so the
                        // reader's position is unaffected.
                        NalUnitParser.SpsData spsData = NalUnitParser.parseSps(bufferPosition, bufferPosition + nalUnitLength, buffer);
                        width = spsData.picWidthInLumaSamples;
                        height = spsData.picHeightInLumaSamples;
                        cropLeft = spsData.leftOffset;
                        cropRight = spsData.rightOffset;
                        cropTop = spsData.topOffset;
                        pixelWidthHeightRatio = spsData.pixelWidthHeightRatio;
                        cropBottom = spsData.bottomOffset;
                        codecs = MiscUtils2.buildHevcCodecString(spsData.generalProfileSpace, spsData.generalTierFlag, spsData.generalProfileIdc, spsData.generalProfileCompatibilityFlags, spsData.constraintBytes, spsData.generalLevelIdc);
                    }
                    bufferPosition += nalUnitLength;
                    data.skipBits(nalUnitLength);
                }
            }
            // A record with no NAL units yields an empty list rather than a zero-length buffer.
            List<byte[]> initializationData = csdLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
            return new HevcConfig(initializationData, lengthSizeMinusOne + 1, width, height, cropLeft, cropRight, cropTop, pixelWidthHeightRatio, cropBottom, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // For example, System.arraycopy throws ArrayIndexOutOfBoundsException when a unit runs
            // past the end of data.data.
            throw ParserException.C(e, "Error parsing HEVC config");
        }
    }
}
