/*
 * Splits an HEVC byte stream into NAL units by scanning for start codes, handing each chunk to the
 * output while tracking where each picture begins and ends. consume drives the scan: at each start
 * code it closes the previous NAL unit, updates the shared NalUnitState and the five ChunkBuffers,
 * then opens the next unit, while appendData feeds the bytes that lie between start codes. Once
 * the VPS, SPS and PPS buffers are all complete, their bytes become the track's initialization
 * data and a format is added; after that those three buffers stop being fed. SEI units are parsed
 * into the caption outputs. initialize must run before consume or setSeekable, because it creates
 * the output and the NalUnitState they use.
 */
package unnamed;

import java.util.Collections;

// HEVC bitstream reader managing NAL units, VPS/SPS/PPS/SEI, and access units
public final class HevcReader implements PayloadConsumer {
    public String formatId;
    /**
     * Set once, when the parameter sets first yield a format, and flush leaves it set. While it is
     * false, the VPS, SPS and PPS buffers keep collecting data, and no picture is emitted.
     */
    public boolean formatWritten;
    public NalUnitState nalState;
    public CaptionOutput output;
    /**
     * Running count of bytes passed to consume since the last flush. It is advanced by a whole
     * chunk before that chunk is scanned, so positions inside the chunk are found by subtracting
     * the bytes not yet scanned.
     */
    public long bytePosition;
    public final CaptionTrackFactory trackOutput;
    // Start-code scanner state for locating NAL units
    public final boolean[] seenStartCodes;
    /**
     * Each buffer is given the HEVC NAL unit type it collects: 32 for VPS, 33 for SPS, 34 for PPS,
     * 39 for prefix SEI and 40 for suffix SEI.
     */
    public final ChunkBuffer vps;
    public final ChunkBuffer sps;
    public final ChunkBuffer pps;
    public final ChunkBuffer prefixSei;
    public final ChunkBuffer suffixSei;
    /**
     * Timestamp given to each NAL unit when it opens. -9223372036854775807L means unset, and
     * emitPicture skips any picture that carries it.
     */
    public long timeUs;
    /**
     * Shared by both SEI kinds; it is reset onto each SEI buffer before that buffer is parsed.
     */
    public final BitReader2 bitReader;

    public HevcReader(CaptionTrackFactory trackOutput) {
        this.trackOutput = trackOutput;
        this.seenStartCodes = new boolean[3];
        this.vps = new ChunkBuffer(32);
        this.sps = new ChunkBuffer(33);
        this.pps = new ChunkBuffer(34);
        this.prefixSei = new ChunkBuffer(39);
        this.suffixSei = new ChunkBuffer(40);
        this.timeUs = -9223372036854775807L;
        this.bitReader = new BitReader2();
    }

    // initialize = bind output track and create NAL unit reader
    @Override
    public final void initialize(StubCallbacks extractorOutput, TrackReader.CaptionInputState inputState) {
        inputState.begin();
        inputState.check();
        this.formatId = inputState.formatId;
        inputState.check();
        CaptionOutput output = extractorOutput.obtain(inputState.trackId, 2);
        this.output = output;
        // NalUnitState exists only after this call, so flush has to check it for null.
        this.nalState = new NalUnitState(output);
        this.trackOutput.createOutputs(extractorOutput, inputState);
    }

    // consume = scan bitstream for NAL units, parse VPS/SPS/PPS/SEI, emit metadata
    @Override
    public final void consume(BitReader2 reader) {
        CommonUtils2.checkNotNull(this.output);
        int defaultValue = BinarySearchUtil.DEFAULT;
        while (reader.bytesLeft() > 0) {
            int position = reader.position;
            int limit = reader.limit;
            byte[] buffer = reader.data;
            // bytePosition now points at the end of this chunk. That is why nalStartPosition below
            // is found by subtracting.
            this.bytePosition += reader.bytesLeft();
            // The whole chunk goes to the output at once; picture boundaries are reported later
            // through the offsets passed to emitPicture.
            this.output.append(reader.bytesLeft(), reader);
            while (position < limit) {
                int nalUnitOffset = NalUnitParser.findStartCode(buffer, position, limit, this.seenStartCodes);
                // findStartCode returns limit when no start code is left. The tail is then fed to
                // the buffers and the method returns, while seenStartCodes carries the scan state
                // into the next call.
                if (nalUnitOffset == limit) {
                    appendData(position, limit, buffer);
                    return;
                }
                int nalHeaderOffset = nalUnitOffset + 3;
                int nalUnitTypeByte = buffer[nalHeaderOffset];
                // The start code is three bytes, so the header byte sits at +3, and the type is
                // held in bits 1 to 6. For example, 0x40 gives (0x40 & 0x7E) >> 1 = 32 (VPS), and
                // 0x42 gives 33 (SPS).
                int nalUnitType = (nalUnitTypeByte & 0x7E) >> 1;
                int prevDataLength = nalUnitOffset - position;
                if (prevDataLength > 0) {
                    appendData(position, nalUnitOffset, buffer);
                }
                int unwritten = limit - nalUnitOffset;
                // Example: bytePosition 1000, limit 200 and nalUnitOffset 150 give unwritten 50,
                // so this NAL unit starts at absolute byte 950.
                long nalStartPosition = this.bytePosition - unwritten;
                int skippedBytesToAccountFor = 0;
                // prevDataLength is negative when the start code that was found began before
                // position, as when it started in the previous chunk. Its magnitude goes to each
                // buffer's prepare.
                if (prevDataLength < 0) {
                    skippedBytesToAccountFor = -prevDataLength;
                }
                long nalTimeUs = this.timeUs;
                NalUnitState nalUnitState = this.nalState;
                boolean hasOutputFormat = this.formatWritten;
                // This closes the previous NAL unit. A first slice that follows a run of parameter
                // sets joins the access unit those sets opened, so only the keyframe flag is taken
                // from it.
                if (nalUnitState.seenParameterSets && nalUnitState.firstSliceFlag) {
                    nalUnitState.isKeyframe = nalUnitState.irap;
                    nalUnitState.seenParameterSets = false;
                } else if (nalUnitState.startsAccessUnit || nalUnitState.firstSliceFlag) {
                    // Here state.nalStartPosition is still the previous unit's start, so the end
                    // offset is unwritten plus the distance from that start to this one.
                    if (hasOutputFormat && nalUnitState.hasPendingPicture) {
                        int nextNalUnitOffset = (int) (nalStartPosition - nalUnitState.nalStartPosition);
                        int endOffsetInCurrentBuffer = unwritten + nextNalUnitOffset;
                        nalUnitState.emitPicture(endOffsetInCurrentBuffer);
                    }
                    // The new pending picture starts at the previous NAL unit and takes that
                    // unit's timestamp and IRAP flag.
                    nalUnitState.previousPosition = nalUnitState.nalStartPosition;
                    nalUnitState.pictureTimeUs = nalUnitState.nalTimeUs;
                    nalUnitState.isKeyframe = nalUnitState.irap;
                    nalUnitState.hasPendingPicture = true;
                }
                boolean hasOutputVpsSpsPps = this.formatWritten;
                ChunkBuffer vps = this.vps;
                ChunkBuffer sps = this.sps;
                ChunkBuffer pps = this.pps;
                if (!hasOutputVpsSpsPps) {
                    vps.prepare(skippedBytesToAccountFor);
                    sps.prepare(skippedBytesToAccountFor);
                    pps.prepare(skippedBytesToAccountFor);
                    // When all three buffers are complete, formatData concatenates VPS, SPS and
                    // PPS in that order. The parsed SPS supplies the codec string, size, colour
                    // info, pixel ratio and frame rate.
                    if (vps.finished && sps.finished && pps.finished) {
                        CaptionOutput output = this.output;
                        String formatId = this.formatId;
                        int vpsPosition = vps.position;
                        byte[] formatData = new byte[sps.position + vpsPosition + pps.position];
                        System.arraycopy(vps.buffer, 0, formatData, 0, vpsPosition);
                        System.arraycopy(sps.buffer, 0, formatData, vps.position, sps.position);
                        System.arraycopy(pps.buffer, 0, formatData, vps.position + sps.position, pps.position);
                        byte[] spsData = sps.buffer;
                        NalUnitParser.SpsInfo spsInfo = NalUnitParser.parseSps(3, sps.position, spsData);
                        int[] compatFlags = spsInfo.compatFlags;
                        int profileIdc = spsInfo.profileIdc;
                        int constraintFlags = spsInfo.constraintFlags;
                        String codec = CodecStrings.buildHevcCodecString(spsInfo.profileSpace, spsInfo.tierFlag, profileIdc, constraintFlags, compatFlags, spsInfo.levelIdc);
                        CaptionTrackConfig.Builder formatBuilder = new CaptionTrackConfig.Builder();
                        formatBuilder.id = formatId;
                        formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/hevc");
                        formatBuilder.codecs = codec;
                        formatBuilder.width = spsInfo.width;
                        formatBuilder.height = spsInfo.height;
                        int cropLeft = spsInfo.cropLeft + 8;
                        int cropTop = spsInfo.cropTop + 8;
                        Object defaultColorInfo = VideoColorInfo.DEFAULT;
                        int matrixCoefficients = spsInfo.matrix;
                        int primaries = spsInfo.primaries;
                        int transfer = spsInfo.transfer;
                        formatBuilder.colorInfo = new VideoColorInfo(primaries, transfer, matrixCoefficients, cropLeft, cropTop, null);
                        formatBuilder.pixelRatio = spsInfo.pixelRatio;
                        formatBuilder.frameRate = spsInfo.frameRate;
                        formatBuilder.initData = Collections.singletonList(formatData);
                        CaptionTrackConfig format = new CaptionTrackConfig(formatBuilder);
                        output.addTrack(format);
                        // From now on, the parameter-set buffers are neither prepared nor appended
                        // to nor re-armed.
                        this.formatWritten = true;
                    }
                }
                ChunkBuffer prefixSei = this.prefixSei;
                // SEI units are parsed only when prepare returns true, using nalTimeUs, which was
                // read before this NAL unit's state was updated.
                boolean hasPrefixSei = prefixSei.prepare(skippedBytesToAccountFor);
                CaptionOutput[] outputs = this.trackOutput.outputs;
                BitReader2 bitReader = this.bitReader;
                if (hasPrefixSei) {
                    byte[] seiData = prefixSei.buffer;
                    int seiLength = prefixSei.position;
                    // The value returned by unescape is the length passed to reset, together with
                    // the buffer.
                    bitReader.reset(NalUnitParser.unescape(seiLength, seiData), prefixSei.buffer);
                    bitReader.skipBytes(5);
                    SeiParser.parse(nalTimeUs, bitReader, outputs);
                }
                ChunkBuffer suffixSei = this.suffixSei;
                if (suffixSei.prepare(skippedBytesToAccountFor)) {
                    byte[] seiData = suffixSei.buffer;
                    int seiLength = suffixSei.position;
                    bitReader.reset(NalUnitParser.unescape(seiLength, seiData), suffixSei.buffer);
                    bitReader.skipBytes(5);
                    SeiParser.parse(nalTimeUs, bitReader, outputs);
                }
                // This opens the new NAL unit: the flags are cleared, and the time, the byte count
                // and the start position are set.
                long nalTimeUs2 = this.timeUs;
                NalUnitState nalUnitState2 = this.nalState;
                boolean hasOutputFormat2 = this.formatWritten;
                nalUnitState2.firstSliceFlag = false;
                nalUnitState2.startsAccessUnit = false;
                nalUnitState2.nalTimeUs = nalTimeUs2;
                nalUnitState2.bytesSeen = 0;
                nalUnitState2.nalStartPosition = nalStartPosition;
                // Any type of 32 or more except 40 ends the pending picture at this start code,
                // with unwritten as its end offset, unless a parameter-set run is already open.
                if (nalUnitType >= 32 && nalUnitType != 40) {
                    if (nalUnitState2.hasPendingPicture && !nalUnitState2.seenParameterSets) {
                        if (hasOutputFormat2) {
                            nalUnitState2.emitPicture(unwritten);
                        }
                        nalUnitState2.hasPendingPicture = false;
                    }
                    // For types 32 to 35 and 39, only the first unit of a run sets
                    // startsAccessUnit, because seenParameterSets is already true for the units
                    // that follow.
                    if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
                        nalUnitState2.startsAccessUnit = !nalUnitState2.seenParameterSets;
                        nalUnitState2.seenParameterSets = true;
                    }
                }
                boolean irap2;
                // Types 16 to 21 mark an IRAP unit, and that flag later becomes the picture's
                // keyframe flag.
                if (nalUnitType >= 16 && nalUnitType <= 21) {
                    irap2 = true;
                } else {
                    irap2 = false;
                }
                nalUnitState2.irap = irap2;
                // IRAP units and types up to 9 need their first-slice flag read from the header
                // bytes in appendData.
                nalUnitState2.awaitingSliceHeader = irap2 || nalUnitType <= 9;
                if (!this.formatWritten) {
                    vps.setNextBlock(nalUnitType);
                    sps.setNextBlock(nalUnitType);
                    pps.setNextBlock(nalUnitType);
                }
                prefixSei.setNextBlock(nalUnitType);
                suffixSei.setNextBlock(nalUnitType);
                // Scanning resumes just after the start code, so this unit's header bytes reach
                // appendData on the next append.
                position = nalHeaderOffset;
            }
        }
    }

    // appendData = append data to current NAL unit and SEI/VPS/SPS/PPS buffers
    public final void appendData(int dataOffset, int dataLimit, byte[] data) {
        NalUnitState nalUnitState = this.nalState;
        if (nalUnitState.awaitingSliceHeader) {
            int bytesSeen = nalUnitState.bytesSeen;
            // The first-slice flag is the top bit of the NAL unit's byte 2, and bytesSeen counts
            // how many of the unit's bytes earlier calls already passed. Example: a one-byte call
            // at dataOffset 40 with bytesSeen 0 gives headerOffset 42 ≥ 41, so bytesSeen becomes
            // 1. The next call at offset 0 then reads byte 1.
            int headerOffset = dataOffset + 2 - bytesSeen;
            if (headerOffset < dataLimit) {
                nalUnitState.firstSliceFlag = (data[headerOffset] & 0x80) != 0;
                nalUnitState.awaitingSliceHeader = false;
            } else {
                nalUnitState.bytesSeen = (dataLimit - dataOffset) + bytesSeen;
            }
        }
        if (!this.formatWritten) {
            this.vps.append(dataOffset, dataLimit, data);
            this.sps.append(dataOffset, dataLimit, data);
            this.pps.append(dataOffset, dataLimit, data);
        }
        this.prefixSei.append(dataOffset, dataLimit, data);
        this.suffixSei.append(dataOffset, dataLimit, data);
    }

    // onSeek = update the media timestamp
    @Override
    public final void onSeek(int flags, long timeUs) {
        // The stored time is given to NAL units that open after this call.
        this.timeUs = timeUs;
    }

    // setSeekable = emit the pending picture when the flag is set
    @Override
    public final void setSeekable(boolean seekable) {
        CommonUtils2.checkNotNull(this.output);
        int defaultValue = BinarySearchUtil.DEFAULT;
        // When the flag is true, the first call emits the pending picture, sized from
        // previousPosition to nalStartPosition, with the rest up to bytePosition as its end
        // offset. The window then moves so that the second call emits the span from the old
        // nalStartPosition to bytePosition, with offset 0.
        if (seekable) {
            NalUnitState nalUnitState = this.nalState;
            long bytePosition = this.bytePosition;
            nalUnitState.isKeyframe = nalUnitState.irap;
            int endOffsetInCurrentBuffer = (int) (bytePosition - nalUnitState.nalStartPosition);
            nalUnitState.emitPicture(endOffsetInCurrentBuffer);
            nalUnitState.previousPosition = nalUnitState.nalStartPosition;
            nalUnitState.nalStartPosition = bytePosition;
            nalUnitState.emitPicture(0);
            nalUnitState.hasPendingPicture = false;
        }
    }

    // flush = reset all parsing state and clear buffered VPS/SPS/PPS/SEI data
    @Override
    public final void flush() {
        // The scan position, timestamp, start-code state and all five buffers are reset, but
        // formatId and formatWritten are kept.
        this.bytePosition = 0L;
        this.timeUs = -9223372036854775807L;
        NalUnitParser.reset(this.seenStartCodes);
        this.vps.reset();
        this.sps.reset();
        this.pps.reset();
        this.prefixSei.reset();
        this.suffixSei.reset();
        NalUnitState nalUnitState = this.nalState;
        if (nalUnitState != null) {
            nalUnitState.awaitingSliceHeader = false;
            nalUnitState.firstSliceFlag = false;
            nalUnitState.startsAccessUnit = false;
            nalUnitState.hasPendingPicture = false;
            nalUnitState.seenParameterSets = false;
        }
    }

    // Tracks NAL unit access-unit state and emits picture metadata
    public static final class NalUnitState {
        public boolean awaitingSliceHeader;
        public long nalStartPosition;
        public long nalTimeUs;
        public int bytesSeen;
        public boolean irap;
        public boolean firstSliceFlag;
        public boolean startsAccessUnit;
        public boolean hasPendingPicture;
        public boolean seenParameterSets;
        public long previousPosition;
        public long pictureTimeUs;
        public boolean isKeyframe;
        public final CaptionOutput output;

        public NalUnitState(CaptionOutput output) {
            this.output = output;
        }

        // emitPicture = emit current access unit to output with keyframe flag
        public final void emitPicture(int endOffsetInCurrentBuffer) {
            // A picture whose time is still the unset value is dropped.
            long timeUs = this.pictureTimeUs;
            if (timeUs == -9223372036854775807L) {
                return;
            }
            boolean isKeyframe = this.isKeyframe;
            long startPosition = this.nalStartPosition;
            // Size is the span between the two recorded positions, narrowed to int. For example,
            // 950 − 700 gives 250.
            long positionForAu = startPosition - this.previousPosition;
            int sizeForAu = (int) positionForAu;
            // The flag argument is 1 for a keyframe and 0 otherwise.
            this.output.emit(timeUs, isKeyframe ? 1 : 0, sizeForAu, endOffsetInCurrentBuffer, null);
        }
    }
}
