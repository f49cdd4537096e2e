/*
 * Declares a consumer set up with callbacks and caption input state, then fed BitReader2 payloads
 * and told of seeks and flushes.
 */
package unnamed;

import androidx.media3.common.ParserException;

public interface PayloadConsumer {
    void consume(BitReader2 bitReader2) throws ParserException;

    void flush();

    void initialize(StubCallbacks stubCallbacks, PayloadReaders.CaptionInputState captionInputState);

    void onSeek(int mode, long timestamp);

    void setSeekable(boolean seekable);
}
