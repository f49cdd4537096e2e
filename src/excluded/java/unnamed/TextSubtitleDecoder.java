/*
 * Subtitle decoder built on SimpleDecoder with two input and two output buffers. Each decode call
 * takes one sample's bytes, hands them to the SubtitleParser, and fills a Job with the parsed
 * content and its timing. A decode call returns null on success or the SubtitleDecoderException it
 * caught. setPositionUs does nothing, so position changes never touch the parser.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public final class TextSubtitleDecoder extends SimpleDecoder implements SubtitleDecoder
{
    public final SubtitleParser decoder;

    public TextSubtitleDecoder(SubtitleParser subtitleParser)
    {
        super(new DecoderSampleBuffer[2], new Job[2]);
        int availableInputBufferCount = this.availableInputBufferCount;
        DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        // Every input buffer must still be in the available pool before each is prepared with
        // n(1024).
        CommonUtils2.checkState(availableInputBufferCount == decoderInputBufferArr.length);
        for(DecoderInputBuffer decoderInputBuffer : decoderInputBufferArr)
            decoderInputBuffer.n(1024);
        this.decoder = subtitleParser;
    }

    @Override
    public final void setPositionUs(long positionUs)
    {

    }

    @Override
    public final DecoderInputBuffer createInputBuffer()
    {
        return new DecoderSampleBuffer();
    }

    @Override
    public final ResettableRequest createOutputBuffer()
    {
        // Output buffers are TaskHandle instances created with this decoder, which decode then
        // treats as Jobs.
        return new TaskHandle(this);
    }

    @Override
    public final DecoderException createUnexpectedException(Throwable e)
    {
        return new SubtitleDecoderException("Unexpected decode error", e);
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer decoderInputBuffer, ResettableRequest resettableRequest, boolean z)
    {
        SubtitleDecoderException subtitleDecoderException;
        DecoderSampleBuffer decoderSampleBuffer = (DecoderSampleBuffer) decoderInputBuffer;
        Job n = (Job) resettableRequest;
        try
        {
            // Never taken; lets the checked exception be caught below.
            if(false)
                throw (SubtitleDecoderException) null;
            ByteBuffer byteBuffer = decoderSampleBuffer.B;
            // getClass() throws NullPointerException early if the sample has no data buffer.
            byteBuffer.getClass();
            // The whole backing array is read from index 0 up to the limit, so the sample must
            // start at the array's first byte; a buffer without an accessible array makes array()
            // throw.
            byte[] arrayInternal = byteBuffer.array();
            int limit = byteBuffer.limit();
            SubtitleParser subtitleParser = this.decoder;
            if(z)
                subtitleParser.reset();
            TrackIndex parseSample = subtitleParser.parseSample(0, limit, arrayInternal);
            long j = decoderSampleBuffer.b;
            long j2 = decoderSampleBuffer.timestampUs;
            n.timeUs = j;
            n.content = parseSample;
            // Long.MAX_VALUE means no separate timestamp, so the offset falls back to the sample
            // time: with b of 5000 and timestampUs of Long.MAX_VALUE, offsetUs becomes 5000.
            if(j2 == Long.MAX_VALUE)
                j2 = j;
            n.offsetUs = j2;
            n.skipped = false;
            subtitleDecoderException = null;
        }
        catch(SubtitleDecoderException e)
        {
            subtitleDecoderException = e;
        }
        return subtitleDecoderException;
    }
}
