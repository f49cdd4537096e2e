/*
 * Splits an AC-3 or E-AC-3 byte stream into frames and passes each frame to a CaptionOutput as one
 * timed sample. consume runs a three-state machine whose progress survives between calls. State 0
 * scans for the two sync bytes, state 1 gathers and parses a fixed 128-byte header, and state 2
 * copies the rest of the frame. Each parsed header sets the frame size and duration, and builds a
 * new CaptionTrackConfig when channels, rate or MIME type change. initialize must run before
 * consume, onSeek must supply a timestamp before the first frame completes, and flush returns the
 * machine to the sync search.
 */
package unnamed;

public final class Ac3Reader implements PayloadConsumer
{
    /**
     * Byte view of the header. State 1 stores incoming header bytes into its data array. After
     * parsing, it is rewound and written to the output, so each sample starts with its header.
     */
    public final BitReader2 headerView;
    public final String language;
    /**
     * Bytes of the current frame handled so far, counting the header: 2 right after sync, 128 once
     * the header is complete, and frameSize when the frame ends.
     */
    public int bufferPosition;
    /**
     * Microseconds added to timeUs after every emitted frame; derived from samplesPerFrame and the
     * stored format's sample rate.
     */
    public long frameDurationUs;
    /**
     * Total frame length in bytes, header included, taken from the last parsed header.
     */
    public int frameSize;
    /**
     * Passed to each built format as its flags value, not as its sample rate.
     */
    public final int sampleRate;
    public String trackId;
    public CaptionOutput trackOutput;
    /**
     * Set when the last scanned byte was the first sync byte, so a sync word split across two
     * consume calls is still found.
     */
    public boolean seenSyncByte;
    /**
     * Bit-level reader used to parse the 128-byte header; headerView was created from this
     * reader's buffer field.
     */
    public final BitReader headerBits;
    /**
     * Last format sent to trackOutput; compared with each new header so that setFormat runs only
     * on a change.
     */
    public CaptionTrackConfig format;
    /**
     * 0 means searching for sync, 1 means collecting the 128-byte header, and 2 means copying the
     * frame body.
     */
    public int state;
    /**
     * Timestamp for the next emitted frame; it holds the unset sentinel from the constructor until
     * onSeek supplies a time.
     */
    public long timeUs;
    
    /**
     * Builds a reader with no language and 0 as the format flags value.
     */
    public Ac3Reader() {
        this(null, 0);
    }
    
    public Ac3Reader(final String language, final int sampleRate) {
        // The buffer size matches the 128-byte threshold used in consume; changing one without the
        // other breaks header collection.
        this.headerBits = new BitReader(new byte[128], 128);
        this.headerView = new BitReader2(this.headerBits.buffer);
        this.state = 0;
        // Marks the timestamp as unset; a frame that completes while it is still unset fails the
        // checkState in consume.
        this.timeUs = -9223372036854775807L;
        this.language = language;
        this.sampleRate = sampleRate;
    }
    
    /**
     * Feeds one payload through the state machine until all of it is used. A single call can
     * finish several frames, or stop mid-header or mid-frame. state, bufferPosition and
     * seenSyncByte keep the progress, so the next call resumes where this one stopped.
     */
    @Override
    public final void consume(final BitReader2 bitReader2) {
        // Fails if initialize has not set the output yet.
        CommonUtils2.checkNotNull(this.trackOutput);
        while (bitReader2.bytesLeft() > 0) {
            final int state = this.state;
            int timeKnown = 1;
            switch (state) {
                default: {
                    continue;
                }
                case 2: {
                    // Copies only up to the frame's end, so any later bytes in this payload stay
                    // for the next sync search. Example: frameSize 768 with bufferPosition 128
                    // allows at most 640 bytes.
                    final int min = Math.min(bitReader2.bytesLeft(), this.frameSize - this.bufferPosition);
                    this.trackOutput.writeData(min, bitReader2);
                    this.bufferPosition += min;
                    if (this.bufferPosition != this.frameSize) {
                        continue;
                    }
                    if (this.timeUs == -9223372036854775807L) {
                        timeKnown = 0;
                    }
                    CommonUtils2.checkState(timeKnown != 0);
                    // The sample size is frameSize, covering the header written in state 1 and the
                    // body written here. The timestamp then advances one frame, e.g. 32000 us for
                    // 1536 samples at 48000 Hz.
                    this.trackOutput.writeSampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                    this.timeUs += this.frameDurationUs;
                    this.state = 0;
                    continue;
                }
                case 1: {
                    final byte[] buffer = this.headerView.data;
                    // Header bytes land from index 2 on, because state 0 already stored the sync
                    // bytes; the min keeps a long payload from overrunning the 128-byte buffer.
                    final int toRead = Math.min(bitReader2.bytesLeft(), 128 - this.bufferPosition);
                    bitReader2.readBytes(this.bufferPosition, toRead, buffer);
                    final int bufferPosition = this.bufferPosition + toRead;
                    this.bufferPosition = bufferPosition;
                    // Parsing waits until all 128 bytes are in, because the E-AC-3 path reads deep
                    // into the header.
                    if (bufferPosition == 128) {
                        final BitReader headerBits = this.headerBits;
                        // Peeks at the 5-bit stream id after the first 40 bits, then restores the
                        // saved position so that either branch parses from the sync word.
                        headerBits.setBitPosition(0);
                        final int bitOffset = headerBits.getBitOffset();
                        headerBits.skipBits(40);
                        // a bitstream id above 10 marks an E-AC-3 frame
                        final boolean isEac3 = headerBits.readBits(5) > 10;
                        headerBits.setBitPosition(bitOffset);
                        final int[] channelCounts = Ac3Headers.CHANNEL_COUNTS;
                        final int[] sampleRates = Ac3Headers.SAMPLE_RATES;
                        int frameBytes;
                        int rate;
                        int samplesPerFrame;
                        int channels;
                        String mimeType;
                        int bitrate;
                        if (isEac3) {
                            // Skips the 16 sync bits, then maps the 2-bit stream type; code 3
                            // becomes -1, which matches none of the stream type checks below.
                            headerBits.skipBits(16);
                            final int streamTypeCode = headerBits.readBits(2);
                            int streamType;
                            if (streamTypeCode != 0) {
                                if (streamTypeCode != 1) {
                                    if (streamTypeCode != 2) {
                                        streamType = -1;
                                    }
                                    else {
                                        streamType = 2;
                                    }
                                }
                                else {
                                    streamType = 1;
                                }
                            }
                            else {
                                streamType = 0;
                            }
                            // Skips 3 bits. The 11-bit size field counts 16-bit words minus one: a
                            // field value of 383 gives (383 + 1) * 2 = 768 bytes.
                            headerBits.skipBits(3);
                            frameBytes = (headerBits.readBits(11) + 1) * 2;
                            final int sampleRateCode = headerBits.readBits(2);
                            int blocks;
                            int blocksCode;
                            // Rate code 3 selects a reduced rate from the next 2 bits and fixes 6
                            // blocks (blocksCode 3). Otherwise the next 2 bits index the blocks
                            // table and the rate code indexes the normal rate table.
                            if (sampleRateCode == 3) {
                                rate = Ac3Headers.REDUCED_SAMPLE_RATES[headerBits.readBits(2)];
                                blocksCode = 3;
                                blocks = 6;
                            }
                            else {
                                blocksCode = headerBits.readBits(2);
                                blocks = Ac3Headers.BLOCKS_PER_SYNCFRAME[blocksCode];
                                rate = sampleRates[sampleRateCode];
                            }
                            // Each block holds 256 samples, so 6 blocks give 1536. Bitrate
                            // example: 768 bytes at 48000 Hz over 6 blocks gives 768 * 48000 / 192
                            // = 192000.
                            samplesPerFrame = blocks * 256;
                            bitrate = frameBytes * rate / (blocks * 32);
                            final int audioCodingMode = headerBits.readBits(3);
                            final int lfeOn = headerBits.readBoolean() ? 1 : 0;
                            // Channel count is the table entry for the coding mode, plus one when
                            // the LFE bit is set.
                            channels = channelCounts[audioCodingMode] + lfeOn;
                            // From here on, each readBoolean consumes a presence bit and the
                            // following skip steps over the field it announces. The checks must
                            // keep the bitstream order exactly, since the MIME decision at the end
                            // depends on reading the right bits.
                            headerBits.skipBits(10);
                            if (headerBits.readBoolean()) {
                                headerBits.skipBits(8);
                            }
                            if (audioCodingMode == 0) {
                                headerBits.skipBits(5);
                                if (headerBits.readBoolean()) {
                                    headerBits.skipBits(8);
                                }
                            }
                            // Only stream type 1 carries this optional 16-bit field.
                            if (streamType == 1 && headerBits.readBoolean()) {
                                headerBits.skipBits(16);
                            }
                            // Optional mixing metadata; which fields follow depends on the coding
                            // mode, the LFE bit and, for stream type 0, a 2-bit mix type.
                            if (headerBits.readBoolean()) {
                                if (audioCodingMode > 2) {
                                    headerBits.skipBits(2);
                                }
                                if ((audioCodingMode & 1) != 0 && audioCodingMode > 2) {
                                    headerBits.skipBits(6);
                                }
                                if ((audioCodingMode & 4) != 0) {
                                    headerBits.skipBits(6);
                                }
                                if (lfeOn != 0 && headerBits.readBoolean()) {
                                    headerBits.skipBits(5);
                                }
                                if (streamType == 0) {
                                    if (headerBits.readBoolean()) {
                                        headerBits.skipBits(6);
                                    }
                                    if (audioCodingMode == 0 && headerBits.readBoolean()) {
                                        headerBits.skipBits(6);
                                    }
                                    if (headerBits.readBoolean()) {
                                        headerBits.skipBits(6);
                                    }
                                    // Mix type 1 skips 5 bits, 2 skips 12, 3 reads a
                                    // variable-length section, and 0 skips nothing.
                                    final int mixType = headerBits.readBits(2);
                                    if (mixType == 1) {
                                        headerBits.skipBits(5);
                                    }
                                    else if (mixType == 2) {
                                        headerBits.skipBits(12);
                                    }
                                    else if (mixType == 3) {
                                        // The 5-bit length sizes the trailing skip of (length + 2)
                                        // bytes. Length 3, for example, skips 40 bits, then the
                                        // reader aligns to a byte.
                                        final int mixDataLength = headerBits.readBits(5);
                                        if (headerBits.readBoolean()) {
                                            headerBits.skipBits(5);
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(4);
                                            }
                                            if (headerBits.readBoolean()) {
                                                if (headerBits.readBoolean()) {
                                                    headerBits.skipBits(4);
                                                }
                                                if (headerBits.readBoolean()) {
                                                    headerBits.skipBits(4);
                                                }
                                            }
                                        }
                                        if (headerBits.readBoolean()) {
                                            headerBits.skipBits(5);
                                            if (headerBits.readBoolean()) {
                                                headerBits.skipBits(7);
                                                if (headerBits.readBoolean()) {
                                                    headerBits.skipBits(8);
                                                }
                                            }
                                        }
                                        headerBits.skipBits((mixDataLength + 2) * 8);
                                        headerBits.byteAlign();
                                    }
                                    if (audioCodingMode < 2) {
                                        if (headerBits.readBoolean()) {
                                            headerBits.skipBits(14);
                                        }
                                        if (audioCodingMode == 0 && headerBits.readBoolean()) {
                                            headerBits.skipBits(14);
                                        }
                                    }
                                    // With blocksCode 0 a single 5-bit field follows; otherwise
                                    // each block has its own presence bit and optional 5-bit
                                    // field.
                                    if (headerBits.readBoolean()) {
                                        if (blocksCode == 0) {
                                            headerBits.skipBits(5);
                                        }
                                        else {
                                            for (int i = 0; i < blocks; ++i) {
                                                if (headerBits.readBoolean()) {
                                                    headerBits.skipBits(5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Second optional metadata block; its field widths depend on the
                            // coding mode and on whether the rate code was below 3.
                            if (headerBits.readBoolean()) {
                                headerBits.skipBits(5);
                                if (audioCodingMode == 2) {
                                    headerBits.skipBits(4);
                                }
                                if (audioCodingMode >= 6) {
                                    headerBits.skipBits(2);
                                }
                                if (headerBits.readBoolean()) {
                                    headerBits.skipBits(8);
                                }
                                if (audioCodingMode == 0 && headerBits.readBoolean()) {
                                    headerBits.skipBits(8);
                                }
                                if (sampleRateCode < 3) {
                                    headerBits.advanceBit();
                                }
                            }
                            // A single bit, present only for stream type 0 when blocksCode is not
                            // 3.
                            if (streamType == 0 && blocksCode != 3) {
                                headerBits.advanceBit();
                            }
                            // For stream type 2 the 6-bit field is always present with blocksCode
                            // 3, and otherwise only when its flag bit is set.
                            if (streamType == 2 && (blocksCode == 3 || headerBits.readBoolean())) {
                                headerBits.skipBits(6);
                            }
                            // The JOC MIME type needs the flag set, the 6-bit field equal to 1 and
                            // the next 8 bits equal to 1. Short-circuit evaluation reads each
                            // later field only if the earlier test passed.
                            if (headerBits.readBoolean() && headerBits.readBits(6) == 1 && headerBits.readBits(8) == 1) {
                                mimeType = "audio/eac3-joc";
                            }
                            else {
                                mimeType = "audio/eac3";
                            }
                        }
                        else {
                            // AC-3 path: skips the 16 sync bits and 16 more, then reads the 2-bit
                            // rate code; code 3 yields no MIME type and a rate of -1.
                            headerBits.skipBits(32);
                            final int sampleRateCode = headerBits.readBits(2);
                            mimeType = sampleRateCode == 3 ? null : "audio/ac3";
                            // The 6-bit frame size code feeds two values. Its half indexes the
                            // bitrate table, scaled by 1000 (code 28 reads entry 14), and together
                            // with the rate code it gives the byte count.
                            final int frameSizeCode = headerBits.readBits(6);
                            bitrate = Ac3Headers.BITRATES[frameSizeCode / 2] * 1000;
                            frameBytes = Ac3Headers.frameSizeFor(sampleRateCode, frameSizeCode);
                            // Skips 8 bits and reads the 3-bit coding mode, then skips the 2-bit
                            // fields that this mode carries before the LFE bit.
                            headerBits.skipBits(8);
                            final int audioCodingMode = headerBits.readBits(3);
                            if ((audioCodingMode & 1) != 0 && audioCodingMode != 1) {
                                headerBits.skipBits(2);
                            }
                            if ((audioCodingMode & 4) != 0) {
                                headerBits.skipBits(2);
                            }
                            if (audioCodingMode == 2) {
                                headerBits.skipBits(2);
                            }
                            rate = sampleRateCode < 3 ? sampleRates[sampleRateCode] : -1;
                            final int lfeOn = headerBits.readBoolean() ? 1 : 0;
                            channels = channelCounts[audioCodingMode] + lfeOn;
                            // Every AC-3 frame is timed as 1536 samples.
                            samplesPerFrame = 1536;
                        }
                        final CaptionTrackConfig format = this.format;
                        // A new format is built only on the first header or when channels, rate or
                        // MIME type change; a bitrate change alone keeps the old format.
                        if (format == null || channels != format.channelCount || rate != format.sampleRate || !BinarySearchUtil.areEqual(mimeType, format.mimeType)) {
                            final CaptionTrackConfig.Builder builder = new CaptionTrackConfig.Builder();
                            builder.id = this.trackId;
                            // The raw MIME type is used for the comparison above but is normalized
                            // before it goes into the format.
                            builder.mimeType = MimeTypeHelper.normalize(mimeType);
                            builder.channelCount = channels;
                            builder.sampleRate = rate;
                            builder.language = this.language;
                            builder.flags = this.sampleRate;
                            builder.averageBitrate = bitrate;
                            // Only plain AC-3 gets a peak bitrate, set equal to the average.
                            if ("audio/ac3".equals(mimeType)) {
                                builder.peakBitrate = bitrate;
                            }
                            final CaptionTrackConfig format2 = this.format = new CaptionTrackConfig(builder);
                            this.trackOutput.setFormat(format2);
                        }
                        this.frameSize = frameBytes;
                        // Uses the stored format's rate with long arithmetic: 1536 samples at
                        // 48000 Hz give 1536 * 1000000 / 48000 = 32000 us.
                        this.frameDurationUs = samplesPerFrame * 1000000L / this.format.sampleRate;
                        // The view is rewound and all 128 header bytes are written first.
                        // bufferPosition stays at 128, so state 2 copies only the remaining frame
                        // bytes.
                        this.headerView.setPosition(0);
                        this.trackOutput.writeData(128, this.headerView);
                        this.state = 2;
                    }
                    continue;
                }
                case 0: {
                    // look for the sync word 0x0B77
                    while (bitReader2.bytesLeft() > 0) {
                        // Bytes are consumed one at a time; a first sync byte only sets the flag,
                        // and the flag survives the end of the payload.
                        if (!this.seenSyncByte) {
                            this.seenSyncByte = (bitReader2.readUnsignedByte() == 11);
                        }
                        else {
                            final int next = bitReader2.readUnsignedByte();
                            if (next == 119) {
                                this.seenSyncByte = false;
                                this.state = 1;
                                // The sync bytes are stored at the front of the header buffer, so
                                // header collection continues at index 2.
                                final byte[] data = this.headerView.data;
                                data[0] = 11;
                                data[1] = 119;
                                this.bufferPosition = 2;
                                break;
                            }
                            // A repeated first sync byte keeps the match alive, so a run such as
                            // 0B 0B 77 is still recognized.
                            this.seenSyncByte = (next == 11);
                        }
                    }
                    continue;
                }
            }
        }
    }
    
    /**
     * Drops any partial header or frame and clears the timestamp, so onSeek must supply a new time
     * before the next frame completes.
     */
    @Override
    public final void flush() {
        this.state = 0;
        this.bufferPosition = 0;
        this.seenSyncByte = false;
        this.timeUs = -9223372036854775807L;
    }
    
    /**
     * Must run before consume. Reads the format id after generateNewId, then obtains the output
     * track from the callbacks using the input state's track id.
     */
    @Override
    public final void initialize(final StubCallbacks stubCallbacks, final PayloadReaders.CaptionInputState captionInputState) {
        captionInputState.generateNewId();
        captionInputState.checkInitialized();
        this.trackId = captionInputState.formatId;
        captionInputState.checkInitialized();
        this.trackOutput = stubCallbacks.obtain(captionInputState.trackId, 1);
    }
    
    /**
     * Sets the timestamp for the next frame; the int argument is ignored.
     */
    @Override
    public final void onSeek(final int n, final long timeUs) {
        this.timeUs = timeUs;
    }
    
    /**
     * Has no effect on this reader.
     */
    @Override
    public final void setSeekable(final boolean b) {
    }
}
