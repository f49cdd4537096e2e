package unnamed;

import androidx.media3.decoder.DecoderException;

/** Decoder that takes queued input buffers and hands out output buffers. */
public interface Decoder2<I, O, E extends DecoderException> {

    /** Sets the output start time, in microseconds. */
    void setOutputStartTimeUs(long outputStartTimeUs);

    /** Dequeues the next input buffer to be filled and queued to the decoder. */
    I dequeueInputBuffer() throws E;

    /**
     * Queues an input buffer to the decoder.
     *
     * @throws DecoderException If a decoder error has occurred.
     */
    void queueInputBuffer(InputBuffer inputBuffer) throws DecoderException;

    /** Dequeues the next decoded output buffer. */
    O dequeueOutputBuffer() throws E;

    /** Flushes the decoder. */
    void flush();

    /** Releases the {@link Decoder2}. */
    void release();
}
