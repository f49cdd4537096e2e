package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

import java.io.IOException;

/**
 * Stream of sample data that can be read from or skipped.
 */
public interface SampleStream {
    boolean isReady();
    void maybeThrowError() throws IOException;
    int readData(EnvelopeData envelopeData, DecoderInputBuffer decoderInputBuffer, int flags);
    /**
     * positionUs is a time in microseconds, following the media3 Us suffix convention.
     */
    int skipData(long positionUs);
}
