/*
 * Reads the headers of RIFF chunks to find a chunk or to check a WAV signature. Each header is
 * peeked into a reusable 8-byte scratch buffer as a 4-byte id followed by a 4-byte unsigned size.
 * findChunk moves the input past each non-matching chunk until the id it wants appears.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.IOException;

public final class WavChunkReader {
    public static final class ChunkHeader {
        public final int chunkId;
        public final long size;

        public ChunkHeader(int chunkId, long size) {
            this.chunkId = chunkId;
            this.size = size;
        }

        /**
         * The scratch buffer must hold at least 8 bytes. Its position is reset so that both reads
         * start at byte 0.
         */
        public static ChunkHeader readHeader(ChunkInput input, BitReader2 scratch) throws IOException {
            input.peekFully(scratch.data, 0, 8, false);
            scratch.setPosition(0);
            return new ChunkHeader(scratch.readInt(), scratch.readUnsignedInt());
        }
    }

    /**
     * Returns the header of the first chunk whose id matches. The caller's input is then left
     * where that chunk starts.
     */
    public static ChunkHeader findChunk(int id, ChunkInput input, BitReader2 scratch) throws IOException {
        ChunkHeader chunkHeader = ChunkHeader.readHeader(input, scratch);
        while(true) {
            int code = chunkHeader.chunkId;
            if(code == id) {
                return chunkHeader;
            }
            LogHelper.warnWithId(code, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            long size = chunkHeader.size;
            // The skip covers the 8 header bytes as well as the body, because the header was only
            // peeked.
            long bytesToSkip = size + 8L;
            // Chunks are padded to an even number of bytes.
            if(size % 2L != 0L) {
                // For example, a size of 13 gives a skip of 22 rather than 21, which includes the
                // pad byte.
                bytesToSkip = size + 9L;
            }
            // skipFully takes an int, so any skip that does not fit in a signed 32-bit value is
            // rejected rather than truncated.
            if(bytesToSkip > 0x7FFFFFFFL) {
                throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + code);
            }
            input.skipFully(((int)bytesToSkip));
            chunkHeader = ChunkHeader.readHeader(input, scratch);
        }
    }

    public static boolean isWavFile(ChunkInput input) throws IOException {
        BitReader2 scratch = new BitReader2(8);
        int chunkId = ChunkHeader.readHeader(input, scratch).chunkId;
        // "RIFF" or "RF64"
        if(chunkId != 0x52494646 && chunkId != 1380333108) {
            return false;
        }
        // Peeks the 4 bytes that follow the peeked header, reusing the same scratch buffer.
        input.peekFully(scratch.data, 0, 4, false);
        scratch.setPosition(0);
        int formType = scratch.readInt();
        // "WAVE"
        if(formType == 0x57415645) {
            return true;
        }
        ByteBuffer2.warn("WavHeaderReader", "Unsupported form type: " + formType);
        return false;
    }
}
