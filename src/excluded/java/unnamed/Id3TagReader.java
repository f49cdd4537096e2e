/*
 * Peeks through consecutive tags at the start of an input. Only the first tag's frames are
 * decoded; later tags are skipped. It stops at end of input or at a header that doesn't match,
 * then resets the peek position and advances it past every tag found. Nothing is consumed, and
 * null is returned when no tag is present.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class Id3TagReader {
    public final BitReader2 buffer = new BitReader2(10);

    public final MetadataEntries parseId3Tag(ExtractorInput input, Id3Decoder.FrameFilter frameFilter) throws IOException {
        int totalSkippedId3TagLength = 0;
        MetadataEntries metadataEntries = null;
        while (true) {
            try {
                input.peekFully(this.buffer.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            this.buffer.setPosition(0);
            // 4801587 is the "ID3" tag header
            if (this.buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            this.buffer.skipBytes(3);
            int bodyLength = this.buffer.readSynchSafeInt();
            // The tag size is the 10-byte header plus the body length, so a 100-byte body gives
            // 110.
            int id3TagLength = bodyLength + 10;
            if (metadataEntries == null) {
                byte[] id3Data = new byte[id3TagLength];
                // The header that was already peeked is copied in front of the body, so the
                // decoder gets the whole tag starting at offset 0.
                System.arraycopy(this.buffer.data, 0, id3Data, 0, 10);
                input.peekFully(id3Data, 10, bodyLength, false);
                metadataEntries = new Id3Decoder(frameFilter).decode(id3TagLength, id3Data);
            } else {
                input.advancePeekPosition(bodyLength, false);
            }
            totalSkippedId3TagLength += id3TagLength;
        }
        input.peekPosition = 0;
        input.advancePeekPosition(totalSkippedId3TagLength, false);
        return metadataEntries;
    }
}
