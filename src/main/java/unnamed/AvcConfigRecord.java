/*
 * Mutable holder for the fields of an AVC decoder configuration record, with a toString for
 * debugging. Values are set directly on the public fields, and nothing here validates them.
 */
package unnamed;

import java.util.ArrayList;

public final class AvcConfigRecord {
    /**
     * The parameter set lists are raw, so this class doesn't fix their element type.
     */
    public ArrayList sequenceParameterSets;
    public ArrayList pictureParameterSets;
    public int avcLevelIndication;
    public int avcProfileIndication;
    public int bitDepthChromaMinus8;
    public int bitDepthChromaMinus8PaddingBits;
    /**
     * Luma bit depth minus eight, so 0 means 8-bit samples.
     */
    public int bitDepthLumaMinus8;
    public int bitDepthLumaMinus8PaddingBits;
    /**
     * Follows chroma_format_idc, so 1 means 4:2:0 sampling.
     */
    public int chromaFormat;
    public int chromaFormatPaddingBits;
    public int configurationVersion;
    public boolean hasExts;
    /**
     * NAL unit length field size minus one, so 3 means four-byte lengths.
     */
    public int lengthSizeMinusOne;
    public int lengthSizeMinusOnePaddingBits;
    public int numberOfSequenceParameterSetsPaddingBits;
    public int profileCompatibility;
    public ArrayList sequenceParameterSetExtensions;

    /**
     * Prints only the scalar fields; the sequence, picture and extension parameter set lists are
     * left out.
     */
    @Override
    public final String toString() {
        StringBuilder buf = new StringBuilder("AvcDecoderConfigurationRecord{configurationVersion=");
        buf.append(configurationVersion);
        buf.append(", avcProfileIndication=");
        buf.append(avcProfileIndication);
        buf.append(", profileCompatibility=");
        buf.append(profileCompatibility);
        buf.append(", avcLevelIndication=");
        buf.append(avcLevelIndication);
        buf.append(", lengthSizeMinusOne=");
        buf.append(lengthSizeMinusOne);
        buf.append(", hasExts=");
        buf.append(hasExts);
        buf.append(", chromaFormat=");
        buf.append(chromaFormat);
        buf.append(", bitDepthLumaMinus8=");
        buf.append(bitDepthLumaMinus8);
        buf.append(", bitDepthChromaMinus8=");
        buf.append(bitDepthChromaMinus8);
        buf.append(", lengthSizeMinusOnePaddingBits=");
        buf.append(lengthSizeMinusOnePaddingBits);
        buf.append(", numberOfSequenceParameterSetsPaddingBits=");
        buf.append(numberOfSequenceParameterSetsPaddingBits);
        buf.append(", chromaFormatPaddingBits=");
        buf.append(chromaFormatPaddingBits);
        buf.append(", bitDepthLumaMinus8PaddingBits=");
        buf.append(bitDepthLumaMinus8PaddingBits);
        buf.append(", bitDepthChromaMinus8PaddingBits=");
        buf.append(bitDepthChromaMinus8PaddingBits);
        buf.append('}');
        return buf.toString();
    }
}
