/*
 * Detects HEIF input and passes extraction to an ImageExtractor fixed to the "image/heif" type.
 * accept checks the header. readInto, onProgress and setCallback go straight to the inner
 * extractor. close does nothing.
 */
package unnamed;

import java.io.IOException;

public final class HeifExtractor implements Listener2 {
  /**
   * Scratch buffer of 4 bytes, reused for each header word.
   */
  public final BitReader2 bits = new BitReader2(4);
  public final ImageExtractor imageExtractor = new ImageExtractor(-1, -1, "image/heif");

  @Override
  public final int readInto(ByteStreamReader input, SeekPosition seekPoint) throws IOException {
    return this.imageExtractor.readInto(input, seekPoint);
  }

  @Override
  public final void close() {
  }

  // Accepts input whose first box is "ftyp" with the "heic" brand.
  @Override
  public final boolean accept(ByteStreamReader input) throws IOException {
    ExtractorInput extractorInput = (ExtractorInput) input;
    boolean z = false;
    // Skips the first 4-byte word so the comparison starts at the second word.
    extractorInput.advancePeek(4, false);
    // Resetting before each peek refills the same 4 bytes and makes readInt start from offset 0
    // again.
    this.bits.reset(4);
    extractorInput.peekFully(this.bits.data, 0, 4, false);
    if (this.bits.readInt() == 1718909296) {
      // The brand word is only examined when the type word matched, so a mismatch costs one 4-byte
      // peek.
      this.bits.reset(4);
      extractorInput.peekFully(this.bits.data, 0, 4, false);
      if (this.bits.readInt() == 1751476579) {
        z = true;
      }
    }
    return z;
  }

  @Override
  public final void onProgress(long outputFrameTimeUs, long examplePosition) {
    this.imageExtractor.onProgress(outputFrameTimeUs, examplePosition);
  }

  @Override
  public final void setCallback(StubCallbacks callbacks) {
    this.imageExtractor.setCallback(callbacks);
  }
}
