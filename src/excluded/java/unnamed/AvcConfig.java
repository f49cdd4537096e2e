/*
 * Parses an AVC decoder configuration record from an RJ1 reader into an immutable value that holds
 * every parameter set and the properties read from the first sequence set. The static parser reads
 * the header bytes first. It then copies each sequence set and each picture set into its own array
 * behind a 4-byte prefix taken from Rn0.B. Last, it passes the first sequence set to Sv1.L to fill
 * the size, bit-depth, color and reordering fields. The constructor only stores the values it is
 * given.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;

public final class AvcConfig {
    /**
     * Holds the sequence sets first, in record order, then the picture sets; each element is a
     * byte array 4 bytes longer than the set it came from.
     */
    public final ArrayList nalUnits;
    /**
     * Can only be 1, 2 or 4, because parsing rejects a computed size of 3.
     */
    public final int nalLengthSize;
    /**
     * From width through codecs, the fields stay -1, 1.0f or null when the record has no sequence
     * set, and maxNumReorderFrames then defaults to 16.
     */
    public final int width;
    public final int height;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final int maxNumReorderFrames;
    public final float pixelWidthHeightRatio;
    public final String codecs;

    public AvcConfig(ArrayList nalUnits, int nalLengthSize, int width, int height, int bitDepthLuma, int bitDepthChroma, int colorSpace, int colorRange, int colorTransfer, int maxNumReorderFrames, float pixelWidthHeightRatio, String codecs) {
        this.nalUnits = nalUnits;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.maxNumReorderFrames = maxNumReorderFrames;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    /** Parses an AVC decoder configuration record into start-code-prefixed NAL units and SPS-derived values. */
    public static AvcConfig parseAvcConfig(RJ1 data) throws ParserException {
        try {
            data.A(4);
            // The size is the low two bits plus one, so a byte 0xFF yields 4 and 0xFC yields 1.
            int nalLengthSize = (data.n() & 3) + 1;
            // This exception is unchecked and is not caught by the handler below, so callers get
            // an IllegalStateException rather than a ParserException.
            if (nalLengthSize == 3) {
                throw new IllegalStateException();
            }
            ArrayList nalUnits = new ArrayList<>();
            // Only the low five bits count, so at most 31 sequence sets are read.
            int numSequenceParameterSets = data.n() & 0x1f;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                int length = data.t();
                // The start index is taken before data.A(length) is called, and the copy below
                // reads length bytes from data.C starting at that index.
                int startIndex = data.Code;
                data.A(length);
                byte[] buffer = data.C;
                // The 4 extra bytes hold the prefix, so a 10-byte set becomes a 14-byte array.
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(Rn0.B, 0, nalUnit, 0, 4);
                System.arraycopy(buffer, startIndex, nalUnit, 4, length);
                nalUnits.add(nalUnit);
            }
            // Unlike the sequence count, this count uses every bit of the value.
            int numPictureParameterSets = data.n();
            for (int i = 0; i < numPictureParameterSets; i++) {
                int length = data.t();
                int startIndex = data.Code;
                data.A(length);
                byte[] buffer = data.C;
                byte[] nalUnit = new byte[length + 4];
                System.arraycopy(Rn0.B, 0, nalUnit, 0, 4);
                System.arraycopy(buffer, startIndex, nalUnit, 4, length);
                nalUnits.add(nalUnit);
            }
            int width;
            int height;
            int bitDepthLuma;
            int bitDepthChroma;
            int colorSpace;
            int colorRange;
            int colorTransfer;
            int maxNumReorderFrames;
            float pixelWidthHeightRatio;
            String codecs;
            if (numSequenceParameterSets > 0) {
                // Index 0 is the first sequence set, because all sequence sets are added before
                // any picture set.
                byte[] sps = (byte[]) nalUnits.get(0);
                Sv1.lPt7 spsData = Sv1.L(nalLengthSize, sps.length, sps);
                width = spsData.F;
                height = spsData.B;
                // The spsData values are offsets from 8, so 0 gives a bit depth of 8 and 2 gives
                // 10.
                bitDepthLuma = spsData.b + 8;
                bitDepthChroma = spsData.c + 8;
                colorSpace = spsData.j;
                colorRange = spsData.k;
                colorTransfer = spsData.l;
                maxNumReorderFrames = spsData.m;
                pixelWidthHeightRatio = spsData.a;
                codecs = String.format("", spsData.C, spsData.Code, spsData.Z);
            } else {
                width = -1;
                height = -1;
                bitDepthLuma = -1;
                bitDepthChroma = -1;
                colorSpace = -1;
                colorRange = -1;
                colorTransfer = -1;
                pixelWidthHeightRatio = 1.0f;
                codecs = null;
                maxNumReorderFrames = 16;
            }
            return new AvcConfig(nalUnits, nalLengthSize, width, height, bitDepthLuma, bitDepthChroma, colorSpace, colorRange, colorTransfer, maxNumReorderFrames, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Only out-of-range array access is caught here and handed to ParserException.C; any
            // other runtime exception propagates unchanged.
            throw ParserException.C(e, "Error parsing AVC config");
        }
    }
}
