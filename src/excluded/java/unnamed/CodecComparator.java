/*
 * Comparator that ranks objects by helper.Code, highest score first.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.Comparator;

public final class CodecComparator implements Comparator {
    public final MediaCodecUtil.cOm6 helper;

    public CodecComparator(MediaCodecUtil.cOm6 helper) {
        this.helper = helper;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.helper.Code(second) - this.helper.Code(first);
    }
}
