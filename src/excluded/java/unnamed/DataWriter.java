/*
 * Holds stream flags, three timestamps, a timestamp converter and a bit reader; writeHeader points
 * the reader at an empty byte array, sets hasWritten and rewinds the given input to position 0.
 */
package unnamed;

public final class DataWriter {
    public boolean hasEndOfStream;
    public boolean hasPendingData;
    public boolean hasWritten;
    public final TimestampConverter timer = new TimestampConverter(0L);
    public long firstTimestamp = -9223372036854775807L;
    public long lastTimestamp = -9223372036854775807L;
    public long previousTimestamp = -9223372036854775807L;
    public final BitReader2 bitReader = new BitReader2();

    public final void writeHeader(SeekPosition input) {
        byte[] emptyBytes = BinarySearchUtil.EMPTY_BYTE_ARRAY;
        BitReader2 bitReader = this.bitReader;
        bitReader.reset(emptyBytes.length, emptyBytes);
        this.hasWritten = true;
        input.position = 0;
    }
}
