/*
 * Reads a FLAC stream carried in Ogg packets. In readHeaders, the first packet builds streamState
 * and the output format. A later packet whose first byte has 3 in its low seven bits is read as a
 * seek table, which rebuilds streamState with the same fields and makes a new OggSeekMap. The
 * first packet starting with 0xFF ends the header phase and hands that seek map, if any, to
 * setupData. readGranule gives the block size of 0xFF-led packets and -1 for any other packet.
 * reset(true) clears both fields so the next stream starts over.
 */
package unnamed;

import java.util.Arrays;

public final class OggReader extends AbstractExtractor {
    public FlacStreamInfo streamState;
    public OggSeekMap seekMap;

    public OggReader() {
    }

    @Override
    public final long readGranule(BitReader2 bitReader2) {
        byte[] data = bitReader2.data;
        if ((data[0] & 0xFF) == 255) {
            // The block-size key is the top four bits of the third byte.
            int blockSizeKey = (data[2] & 0xFF) >> 4;
            // Keys 6 and 7 move the reader past four bytes and a variable-length number before
            // fromKey reads from it.
            if (blockSizeKey == 6 || blockSizeKey == 7) {
                bitReader2.skipBytes(4);
                bitReader2.readEncodedLong();
            }
            int blockSize = FrameBlockSize.fromKey(blockSizeKey, bitReader2);
            // The position is rewound so later reads of the packet start from its first byte.
            bitReader2.setPosition(0);
            return blockSize;
        }
        return -1L;
    }

    @Override
    public final boolean readHeaders(BitReader2 bitReader2, long position, AbstractExtractor.SetupData setupData) {
        FlacStreamInfo flacStreamInfo;
        byte[] data = bitReader2.data;
        if (this.streamState == null) {
            // Only the first header packet takes this branch, because streamState is null only
            // until it is set here.
            FlacStreamInfo streamInfo = new FlacStreamInfo(data, 17);
            this.streamState = streamInfo;
            setupData.format = streamInfo.toFormat(Arrays.copyOfRange(data, 9, bitReader2.limit), null);
            return true;
        }
        // Masking with 0x7F drops the top bit of the first byte before comparing with 3.
        if ((data[0] & Byte.MAX_VALUE) != 3) {
            if ((data[0] & 0xFF) == 255) {
                OggSeekMap oggSeekMap = this.seekMap;
                if (oggSeekMap != null) {
                    // The offset of this first 0xFF-led packet becomes the seek map's target,
                    // which createSeekMap needs.
                    oggSeekMap.targetPosition = position;
                    setupData.seeker = oggSeekMap;
                }
                // Throws if no format was set by the first header packet.
                setupData.format.getClass();
                // false is returned only here and marks the end of header reading; every other
                // path returns true.
                return false;
            }
            return true;
        }
        FlacStreamInfo.SeekTable seekTable = OggPacketReader.readSeekTable(bitReader2);
        FlacStreamInfo previous = this.streamState;
        long j2 = previous.totalSamples;
        Metadata metadata = previous.transform;
        int i = previous.minBlockSize;
        int i2 = previous.maxBlockSize;
        int i3 = previous.minFrameSize;
        int i4 = previous.maxFrameSize;
        int i5 = previous.sampleRate;
        int i6 = previous.channels;
        int i7 = previous.bitsPerSample;
        // The rebuilt stream info keeps every earlier field and adds the seek table.
        flacStreamInfo = new FlacStreamInfo(i, i2, i3, i4, i5, i6, i7, j2, seekTable, metadata);
        this.streamState = flacStreamInfo;
        OggSeekMap oggSeekMap2 = new OggSeekMap();
        oggSeekMap2.streamState = flacStreamInfo;
        oggSeekMap2.seekTable = seekTable;
        // -1 in either position field means not yet set.
        oggSeekMap2.pendingPosition = -1L;
        oggSeekMap2.targetPosition = -1L;
        this.seekMap = oggSeekMap2;
        return true;
    }

    @Override
    public final void reset(boolean z) {
        super.reset(z);
        if (z) {
            this.streamState = null;
            this.seekMap = null;
        }
    }

    public static final class OggSeekMap implements PageSeeker {
        public FlacStreamInfo streamState;
        public FlacStreamInfo.SeekTable seekTable;
        public long pendingPosition;
        public long targetPosition;

        public OggSeekMap() {
        }

        @Override
        public final SeekMap2 createSeekMap() {
            boolean z = this.targetPosition != -1;
            // Fails until readHeaders has recorded a target position.
            CommonUtils2.checkState(z);
            return new StreamSeekMap(this.streamState, this.targetPosition);
        }

        @Override
        public final void startSeek(long j) {
            long[] jArr = this.seekTable.offsets;
            // Picks one entry of seekTable.offsets by a floor search on j, and keeps it for the
            // next read.
            int index = BinarySearchUtil.binarySearchFloor(jArr, j, true);
            this.pendingPosition = jArr[index];
        }

        @Override
        public final long read(ExtractorInput input) {
            long j = this.pendingPosition;
            if (j >= 0) {
                this.pendingPosition = -1L;
                // Example: a pending 100 returns -102 once, then -1. The results are always -2 or
                // lower, so they never equal the -1 that means nothing is pending.
                return -(j + 2);
            }
            return -1;
        }
    }
}
