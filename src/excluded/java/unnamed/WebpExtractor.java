/*
 * Recognises WebP by its container header. All reading, seeking and output setup is handed to a
 * SingleSampleExtractor built for "image/webp".
 */
package unnamed;

import java.io.IOException;

public final class WebpExtractor implements Extractor {
    public final ParsableByteArray scratch = new ParsableByteArray(4);
    public final SingleSampleExtractor webpStreamReader = new SingleSampleExtractor(-1, -1, "image/webp");

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return this.webpStreamReader.read(input, seekPosition);
    }

    @Override
    public void release() {
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Resets the 4-byte scratch buffer before each peek, so readUnsignedInt reads the freshly
        // peeked bytes from the first one.
        this.scratch.reset(4);
        byte[] data = this.scratch.data;
        DefaultExtractorInput defaultInput = (DefaultExtractorInput) input;
        boolean m = false;
        defaultInput.peekFully(data, 0, 4, false);
        // "RIFF" container signature
        if (this.scratch.readUnsignedInt() != 1380533830L) {
            return false;
        }
        // Skips the four bytes between the two checked words before peeking the second.
        defaultInput.advancePeekPosition(4, false);
        this.scratch.reset(4);
        defaultInput.peekFully(this.scratch.data, 0, 4, false);
        long riffHeader = this.scratch.readUnsignedInt();
        // "WEBP" form type
        if (riffHeader == 1464156752L) {
            return true;
        }
        // Reached when the second word differs; a mismatch of the first word returns false
        // earlier.
        return m;
    }

    @Override
    public void seek(long position, long timeUs) {
        this.webpStreamReader.seek(position, timeUs);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.webpStreamReader.init(output);
    }
}
