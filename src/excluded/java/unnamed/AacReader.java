/*
 * Finds LATM/LOAS sync words in a byte stream, gathers each frame into an internal buffer, parses
 * its StreamMuxConfig when one is present, and writes the AAC payload with a timestamp to the
 * track output. consume() drives a four-state machine kept in parseState, so a frame may be split
 * over any number of calls and resumes where it stopped. initialize() must run before consume().
 * After flush() the reader has lost sync and the seen config, and onSeek() must set a timestamp
 * again before the next frame is written. Parsed config fields persist across frames that reuse
 * that config.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import java.util.Collections;

/**
 * Reads LATM-framed AAC audio and outputs its samples.
 */
public final class AacReader implements PayloadConsumer
{
    public final String                   language;
    public final int                      selectionFlags;
    /**
     * Holds one whole frame. Its array is shared with bitReader, which parses the frame bit by
     * bit, and it later serves as the source of the payload handed to the output.
     */
    public final BitReader2               dataBuffer;
    public final BitReader                bitReader;

    /**
     * The last format sent to output. Each new config is compared with it so that an unchanged
     * config is not announced again.
     */
    public CaptionTrackConfig             format;
    /**
     * Duration of one 1024-sample AAC frame in microseconds, added to timestampUs after each
     * frame; e.g. at 48000 Hz it is 1,000,000 × 1024 / 48000 = 21333.
     */
    public long                           frameDurationUs;
    public String                         codecs;
    /**
     * Presentation time of the next frame; it stays C.TIME_UNSET until onSeek() sets it.
     */
    public long                           timestampUs;
    public CaptionOutput                  output;

    /**
     * Holds one of the PARSE_STATE_ constants below and keeps its value between consume() calls.
     */
    public int                            parseState;

    // Used when parsing the header.
    public int                            lastHeaderByte;

    // Used when reading the sample.
    public int                            frameSize;
    public int                            bytesRead;

    // Parsed from the stream mux configuration.
    public boolean                        seenConfig;
    public int                            ignoredFlag;
    public int                            audioObjectType;
    public int                            frameLengthType;
    public int                            channelCount;
    public int                            sampleRate;
    public boolean                        hasExtension;
    /**
     * Number of bits skipped after each payload when hasExtension is set.
     */
    public long                           extensionValue;

    /**
     * Taken from the input state in initialize() and set as the id of each new format.
     */
    public String                         trackId;

    private static final int              PARSE_STATE_UNSYNC = 0;                // Not synchronized with the input.
    private static final int              PARSE_STATE_HEADER_SEEN_SOME_DATA = 1; // Sync byte seen, waiting for the next header byte.
    private static final int              PARSE_STATE_READING_HEADER = 2;        // Parsing remaining header bytes.
    private static final int              PARSE_STATE_READING_SAMPLE = 3;        // Reading and outputting sample payload.

    /**
     * registry becomes the format's selection flags. The 1024-byte buffer is grown in consume()
     * when a frame announces a larger size.
     */
    public AacReader( String language, int registry )
    {
        this.language       = language;
        this.selectionFlags = registry;
        this.dataBuffer     = new BitReader2( 1024 );
        // bitReader wraps the same array as dataBuffer, so bytes copied into one are read through
        // the other.
        this.bitReader      = new BitReader( this.dataBuffer.data, this.dataBuffer.data.length );
        timestampUs         = C.TIME_UNSET;
    }

    @Override
    public final void initialize( StubCallbacks output, StreamReaders.CaptionInputState idGenerator )
    {
        // The track index is read after one advance and the track id after a second advance, so
        // these calls must stay in this order.
        idGenerator.reset();
        idGenerator.advance();

        this.output = output.obtain( idGenerator.trackIndex, C.TRACK_TYPE_AUDIO );

        idGenerator.advance();
        trackId = idGenerator.trackId;
    }

    @Override
    public final void onSeek( int flags, long offsetUs )
    {
        // Frames after a seek are timed from offsetUs and advance by frameDurationUs each.
        timestampUs = offsetUs;
    }
    @Override
    public final void flush()
    {
        // The reader goes back to hunting for a sync byte and forgets the config, so the next
        // frame must carry its own StreamMuxConfig before any payload is output.
        parseState  = PARSE_STATE_UNSYNC;
        timestampUs = C.TIME_UNSET;
        seenConfig  = false;
    }
    @Override
    public final void setSeekable( boolean seekable )
    {
    }

    @SuppressWarnings({ "PointlessBitwiseExpression", "PointlessArithmeticExpression" })
    @Override
    public final void consume( BitReader2 data ) throws ParserException
    {
        // Fails unless initialize() has run, since every frame is written to output.
        Assertions.checkInitialized( output );

        // A frame split across calls resumes correctly because parseState, frameSize and bytesRead
        // are fields, not locals.
        while( data.bytesLeft() > 0 )
        {
            switch( parseState )
            {
                case PARSE_STATE_UNSYNC:
                    // The 11-bit sync word starts with byte 86. Any other byte is skipped while
                    // the reader is out of sync.
                    if( data.readUnsignedByte() == 86 )
                    {
                        parseState = PARSE_STATE_HEADER_SEEN_SOME_DATA;
                    }
                    break;

                case PARSE_STATE_HEADER_SEEN_SOME_DATA:
                    // Check if header is valid.
                    final int b = data.readUnsignedByte();
                    // The sync word ends in the top three bits of this byte. Its low five bits are
                    // the high part of the 13-bit frame length.
                    if( ( b & 0xE0 ) == 0xE0 )
                    {
                        // Valid sync header. Remember this byte to construct the frame size later.
                        lastHeaderByte = b;
                        parseState = PARSE_STATE_READING_HEADER;
                    }
                    else if( b != 86 )
                    {
                        // Not a valid header and not a sync byte.
                        parseState = PARSE_STATE_UNSYNC;
                    }
                    // Another 86 byte keeps the state, since that byte may itself start the sync
                    // word.
                    continue;

                case PARSE_STATE_READING_HEADER:
                    // Frame size is 13 bits: the low five bits of the saved byte sit above the new
                    // byte. E.g. 0xE1 then 0x10 gives (0x01 << 8) | 0x10 = 272 bytes.
                    frameSize = ( lastHeaderByte & ~0xE0 ) << 8 | data.readUnsignedByte();
                    if( frameSize > dataBuffer.data.length )
                    {
                        // Growing may replace the array, so bitReader is pointed at the new one;
                        // otherwise it would keep reading the old, smaller array.
                        dataBuffer.ensureCapacity( frameSize );
                        bitReader.reset( dataBuffer.data.length, dataBuffer.data );
                    }
                    bytesRead  = 0;
                    parseState = PARSE_STATE_READING_SAMPLE;
                    continue;

                case PARSE_STATE_READING_SAMPLE:
                    // Copies only what this frame still needs, so bytes of the next frame stay in
                    // data. If data runs out first, the frame waits for the next call.
                    int numBytesToCopy = Math.min( data.bytesLeft(), frameSize - bytesRead );
                    data.copyBytes( bytesRead, numBytesToCopy, bitReader.buffer );
                    bytesRead += numBytesToCopy;
                    if( bytesRead != frameSize )
                    {
                        // The frame is incomplete and data is now empty, so the loop ends with the
                        // state kept.
                        break;
                    }

                    // The whole frame is buffered, so parsing restarts at its first bit. When that
                    // bit is set, the earlier StreamMuxConfig is reused.
                    bitReader.setBitPosition( 0 );
                    if( !bitReader.readBoolean() )
                    {
                        // StreamMuxConfig follows.
                        seenConfig = true;
                        // Version 1 adds a flag that must be 0; version 0 leaves it at 0.
                        final int audioMuxVersion = bitReader.readBits( 1 );
                        ignoredFlag = ( audioMuxVersion == 1 ) ? bitReader.readBits( 1 ) : 0;

                        if( ignoredFlag != 0 )
                        {
                            throw ParserException.C( null, null );
                        }
                        if( audioMuxVersion == 1 )
                        {
                            // Read and discard a length-prefixed value.
                            final int numBytes    = bitReader.readBits( 2 );
                            bitReader.readBits( 8 * ( numBytes + 1 ) );
                        }

                        final boolean allSamplesPerChannelFixed = bitReader.readBoolean();
                        if( !allSamplesPerChannelFixed )
                        {
                            // Unsupported AAC config.
                            throw ParserException.C( null, null );
                        }
                        // Only zero passes the check that is made after the config.
                        audioObjectType = bitReader.readBits( 6 );
                        final int subframeCount = bitReader.readBits( 4 );
                        final int programCount  = bitReader.readBits( 3 );

                        if( subframeCount != 0 || programCount != 0 )
                        {
                            // Unsupported AAC config.
                            throw ParserException.C( null, null );
                        }

                        if( audioMuxVersion == 0 )
                        {
                            // The config is parsed once to learn its fields and size. The reader
                            // then rewinds to copy the same bits raw as initialization data.
                            final int startPosition  = bitReader.getBitPosition();
                            final int bitsLeftBefore = bitReader.bitsLeft();
                            ConfigParser.Config config = ConfigParser.parseAudioSpecificConfig( bitReader, true );
                            codecs       = config.codecs;
                            channelCount = config.channelCount;
                            sampleRate   = config.sampleRate;
                            final int numBits = bitsLeftBefore - bitReader.bitsLeft();
                            bitReader.setBitPosition( startPosition );

                            // Rounds up to whole bytes; e.g. 13 bits need 2 bytes.
                            final byte[] initializationData = new byte[ ( numBits + 7 ) / 8 ];
                            bitReader.readBytes( numBits, initializationData );

                            CaptionTrackConfig.Builder formatBuilder = new CaptionTrackConfig.Builder();
                            formatBuilder.id                 = trackId;
                            formatBuilder.sampleMimeType     = MimeTypeUtil.normalize( "audio/mp4a-latm" );
                            formatBuilder.codecs             = codecs;
                            formatBuilder.sampleRate         = sampleRate;
                            formatBuilder.channelCount       = channelCount;
                            formatBuilder.initializationData = Collections.singletonList( initializationData );
                            formatBuilder.language           = language;
                            formatBuilder.selectionFlags     = selectionFlags;
                            final CaptionTrackConfig newFormat = new CaptionTrackConfig( formatBuilder );
                            // The output is told of a format only when it differs from the last
                            // one sent, and frameDurationUs is recomputed from the new sample
                            // rate.
                            if( !newFormat.equals( format ) )
                            {
                                format = newFormat;
                                frameDurationUs = ( C.MICROS_PER_SECOND * 1024L ) / format.sampleRate;
                                output.format( format );
                            }
                        }
                        else
                        {
                            // Version 1 prefixes the config with its length in bits, stored in n +
                            // 1 bytes for a 2-bit n. This branch sends no format to the output.
                            final int configLength   = bitReader.readBits( ( bitReader.readBits( 2 ) + 1 ) * 8 );
                            final int bitsLeftBefore = bitReader.bitsLeft();
                            ConfigParser.Config config = ConfigParser.parseAudioSpecificConfig( bitReader, true );
                            codecs       = config.codecs;
                            channelCount = config.channelCount;
                            sampleRate   = config.sampleRate;
                            // Skips whatever the length covers beyond what the parser consumed;
                            // e.g. a length of 40 with 29 bits parsed skips 11.
                            bitReader.skipBits( configLength - ( bitsLeftBefore - bitReader.bitsLeft() ) );
                        }

                        // Each accepted frame length type is followed by a field of fixed width,
                        // which is skipped. Type 2 falls to the rejection.
                        frameLengthType = bitReader.readBits( 3 );
                        if( frameLengthType == 0 )
                        {
                            bitReader.skipBits( 8 ); // latmBufferFullness
                        }
                        else if( frameLengthType == 1 )
                        {
                            bitReader.skipBits( 9 ); // frameLength
                        }
                        else if( frameLengthType == 3 || frameLengthType == 4 || frameLengthType == 5 )
                        {
                            bitReader.skipBits( 6 ); // CELP frame length table index
                        }
                        else if( frameLengthType == 6 || frameLengthType == 7 )
                        {
                            bitReader.skipBits( 1 ); // HVXC frame length table index
                        }
                        else
                        {
                            throw new IllegalStateException();
                        }

                        // The extension length is a length-prefixed number in version 1. In
                        // version 0 it is an escape-chained run of bytes; e.g. flags 1 then 0 with
                        // bytes 0x01 and 0x20 give 0x0120 = 288.
                        hasExtension   = bitReader.readBoolean();
                        extensionValue = 0;

                        if( hasExtension )
                        {
                            if( audioMuxVersion == 1 )
                            {
                                extensionValue = bitReader.readBits( ( bitReader.readBits( 2 ) + 1 ) * 8 );
                            }
                            else
                            {
                                boolean hasNext;
                                do
                                {
                                    hasNext = bitReader.readBoolean();
                                    extensionValue = ( extensionValue << 8 ) + bitReader.readBits( 8 );
                                } while( hasNext );
                            }
                        }

                        // A flag followed by an optional 8-bit field, which is skipped.
                        if( bitReader.readBoolean() )
                        {
                            bitReader.skipBits( 8 );
                        }
                    }
                    else if( !seenConfig )
                    {
                        // No configuration has been read yet, so the frame is dropped.
                        parseState = PARSE_STATE_UNSYNC;
                        continue;
                    }
                    // These checks run for every frame, including frames that reuse an earlier
                    // config, so stored unsupported values keep failing.
                    if( ignoredFlag != 0 )
                    {
                        throw ParserException.C( null, null );
                    }
                    if( audioObjectType != 0 )
                    {
                        throw ParserException.C( null, null );
                    }

                    // Only frameLengthType 0 is supported.
                    if( frameLengthType != 0 )
                    {
                        throw ParserException.C( null, null );
                    }

                    // Read the frame length.
                    int frameLength = 0;
                    int muxLengthByte;
                    do
                    {
                        // The length is a run of bytes added together while each byte equals 255;
                        // e.g. 255, 255, 10 gives 520 bytes.
                        muxLengthByte = bitReader.readBits( 8 );
                        frameLength += muxLengthByte;
                    } while( muxLengthByte == 255 );

                    // A byte-aligned payload is read where it sits. Otherwise it is copied,
                    // shifted, to the start of the buffer so the output gets whole bytes.
                    final int byteAccumulator = bitReader.getBitPosition();
                    if( ( byteAccumulator & 0x7 ) == 0 )
                    {
                        dataBuffer.setPosition( byteAccumulator >> 3 );
                    }
                    else
                    {
                        bitReader.readBytes( frameLength * 8, dataBuffer.data );
                        dataBuffer.setPosition( 0 );
                    }

                    // Passes frameLength bytes starting at dataBuffer's current position.
                    output.sampleData( frameLength, dataBuffer );

                    // Fails if onSeek() has set no timestamp since construction or the last flush.
                    Assertions.checkArgument( timestampUs != C.TIME_UNSET );
                    output.sampleMetadata( timestampUs, C.BUFFER_FLAG_KEY_FRAME, frameLength, 0, null );
                    timestampUs += frameDurationUs;

                    if( hasExtension )
                    {
                        bitReader.skipBits( (int)extensionValue );
                    }

                    // Each frame ends back at UNSYNC, so the next frame must begin with its own
                    // sync word.
                    parseState = PARSE_STATE_UNSYNC;
                    continue;

                default:
                    throw new IllegalStateException();
            }
        }
    }
}
