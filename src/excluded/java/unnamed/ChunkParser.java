/*
 * Parses a container of length-prefixed chunks, either raw or raw-deflate compressed, into a list
 * of mesh chunks. Each "mesh" chunk holds a table of vertex floats, then points whose five
 * components are zigzag delta indices into that table, then entries that pick points by
 * delta-coded indices and split each point into an xyz position and two texture coordinates. Any
 * malformed length, count or index makes the whole call return null rather than a partial list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class ChunkParser {
    public static ArrayList<ChunkFile.Chunk> parseChunks(BitReader2 input) {
        BitReader2 reader = input;
        if (input.peekVersion() != 0) {
            return null;
        }
        input.skipBytes(7);
        int format = input.readInt();
        if (format == 0x64666c38) {
            // "dfl8": deflate-compressed payload, inflated into a fresh reader
            reader = new BitReader2();
            // true selects raw deflate with no zlib header or checksum. end() runs on success, on
            // failure and on exception, so the inflater's native memory is released in every case.
            Inflater inflater = new Inflater(true);
            boolean inflated;
            try {
                inflated = BinarySearchUtil.inflate(input, reader, inflater);
            } catch (Throwable th) {
                inflater.end();
                throw th;
            }
            if (!inflated) {
                inflater.end();
                return null;
            }
            inflater.end();
        } else if (format != 0x72617720) {
            // neither "dfl8" nor "raw "
            return null;
        }
        ArrayList<ChunkFile.Chunk> chunks = new ArrayList<>();
        // These are the bounds of the reader actually parsed, which is the inflated one for dfl8
        // input.
        int position = reader.position;
        int limit = reader.limit;
        while (position < limit) {
            int end = reader.readInt() + position;
            // The length is counted from the chunk's start. Zero, negative or past-limit values,
            // including ones that wrap in int addition, reject the whole input.
            if (end <= position || end > limit) {
                return null;
            }
            // only "mesh" chunks are parsed, others are skipped
            if (reader.readInt() != 0x6d657368) {
                reader.setPosition(end);
                position = end;
                continue;
            }
            ChunkFile.Chunk chunk = null;
            parse:
            {
                int vertexCount = reader.readInt();
                if (vertexCount < 0 || vertexCount > 10000) {
                    break parse;
                }
                float[] vertices = new float[vertexCount];
                for (int v = 0; v < vertexCount; v++) {
                    vertices[v] = Float.intBitsToFloat(reader.readInt());
                }
                int pointCount = reader.readInt();
                if (pointCount < 0 || pointCount > 32000) {
                    break parse;
                }
                double log2 = Math.log(2.0);
                // Gives enough bits for a zigzag value whose magnitude reaches vertexCount; for
                // 100 vertices, log2(200) is about 7.64, so 8 bits are read.
                int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                byte[] buffer = reader.buffer;
                BitReader bitReader = new BitReader(buffer, buffer.length);
                // The bit reader shares the reader's buffer and starts at its current byte. Bit
                // reads do not move reader.position, so setPosition(end) later is what skips past
                // the chunk.
                bitReader.setBitPosition(reader.position * 8);
                float[] points = new float[pointCount * 5];
                int[] previous = new int[5];
                int out = 0;
                for (int p = 0; p < pointCount; p++) {
                    for (int c = 0; c < 5; c++, out++) {
                        int raw = bitReader.readBits(vertexIndexBits);
                        // zigzag-encoded delta to the previous index of this component
                        int index = ((raw >> 1) ^ -(raw & 1)) + previous[c];
                        if (index >= vertexCount || index < 0) {
                            break parse;
                        }
                        points[out] = vertices[index];
                        previous[c] = index;
                    }
                }
                // align to the next byte
                bitReader.setBitPosition((bitReader.getBitOffset() + 7) & ~7);
                int entryCount = bitReader.readBits(32);
                // every entry header takes at least 48 bits of the remaining buffer
                long remainingBits = (long) buffer.length * 8L - bitReader.getBitOffset();
                if (entryCount < 0 || entryCount > remainingBits / 48L) {
                    break parse;
                }
                ChunkFile.ChunkEntry[] entries = new ChunkFile.ChunkEntry[entryCount];
                for (int e = 0; e < entryCount; e++) {
                    int type = bitReader.readBits(8);
                    int mode = bitReader.readBits(8);
                    int count = bitReader.readBits(32);
                    if (count < 0 || count > 128000) {
                        break parse;
                    }
                    int pointIndexBits = (int) Math.ceil(Math.log(pointCount * 2.0) / log2);
                    float[] positions = new float[count * 3];
                    float[] texCoords = new float[count * 2];
                    int pointIndex = 0;
                    for (int k = 0; k < count; k++) {
                        int raw = bitReader.readBits(pointIndexBits);
                        // The point index is delta-coded within one entry only, restarting at 0
                        // for each entry.
                        pointIndex = ((raw >> 1) ^ -(raw & 1)) + pointIndex;
                        if (pointIndex < 0 || pointIndex >= pointCount) {
                            break parse;
                        }
                        // Components 0 to 2 of the point become its position, and components 3 and
                        // 4 its texture coordinates.
                        int dst3 = k * 3;
                        int src = pointIndex * 5;
                        positions[dst3] = points[src];
                        positions[dst3 + 1] = points[src + 1];
                        positions[dst3 + 2] = points[src + 2];
                        int dst2 = k * 2;
                        texCoords[dst2] = points[src + 3];
                        texCoords[dst2 + 1] = points[src + 4];
                    }
                    entries[e] = new ChunkFile.ChunkEntry(type, mode, positions, texCoords);
                }
                chunk = new ChunkFile.Chunk(entries);
            }
            // chunk stays null only when a labelled break left the block early.
            if (chunk == null) {
                return null;
            }
            chunks.add(chunk);
            reader.setPosition(end);
            position = end;
        }
        return chunks;
    }
}
