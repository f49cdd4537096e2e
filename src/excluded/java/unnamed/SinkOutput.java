/*
 * Caption output that discards everything: samples are skipped or read into a scratch buffer and
 * dropped, and metadata calls do nothing.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class SinkOutput implements CaptionOutput {

    /**
     * Reused for every read; contents are overwritten and never inspected.
     */
    public final byte[] buffer = new byte[4096];

    @Override
    public final void consumeSample(BitReader2 data, int length, int flags) {
        data.skipBytes(length);
    }

    @Override
    public final void onSeekMap(CaptionTrackConfig config) {

    }

    @Override
    public final void onSampleMetadata(
            long timeUs, int flags, int size, int offset,
            CaptionOutput.CryptoData cryptoData
    ) {
    }

    @Override
    public final int readSample(
            ByteReader input,
            int length,
            boolean allowEndOfInput
    ) throws IOException {
        // At most 4096 bytes per call, so a request for 10000 returns at most 4096 and the caller
        // must call again.
        int read = input.read(buffer, 0, Math.min(buffer.length, length));
        // -1 marks end of input, returned only when allowed, otherwise thrown as EOFException.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            } else {
                throw new EOFException();
            }
        }
        return read;
    }
}
