/*
 * Decoder input buffer that adds a public timestampUs field for callers.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public class DecoderSampleBuffer extends DecoderInputBuffer {
    public long timestampUs;

    public DecoderSampleBuffer() {
        super(1);
    }
}
