/*
 * Declares a decoder from DecoderInputBuffer to DecodedImage that may throw ImageDecoderException,
 * plus a nested constant holding one shared StandardImageDecoder factory as the default.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoderException;

/**
 * Decoder that turns input buffers into decoded images.
 */
public interface ImageDecoder extends Decoder<DecoderInputBuffer, DecodedImage,
        ImageDecoderException>
{
    void queueInputBuffer(DecoderInputBuffer inputBuffer) throws ImageDecoderException;

    interface Defaults {
        StandardImageDecoder.Factory DEFAULT = new StandardImageDecoder.Factory();
    }
}
