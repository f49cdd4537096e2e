/*
 * Decodes one binary section from a ByteBuffer into a MetadataEntries that holds at most one
 * command object. A fixed 14-byte header is read bit by bit for a 33-bit value, a 12-bit length
 * and an 8-bit command type; the body is then parsed byte by byte according to the type. Times
 * read from the body go through a TimestampAdjuster that is kept across calls and rebuilt whenever
 * the chunk's anchorUs stops matching its last timestamp. Command types without a branch yield an
 * empty entry list.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoDecoder extends TaggedDecoder {
    /**
     * bits reads the command body byte by byte and headerBits reads the header's bit fields; both
     * are reset over the same buffer on every decode.
     */
    public final BitReader2 bits = new BitReader2();
    public final BitReader headerBits = new BitReader();
    /**
     * Kept between decode calls and replaced only when an incoming chunk no longer matches it.
     */
    public TimestampAdjuster timestampAdjuster;

    @Override
    public final MetadataEntries decode(InputChunk inputChunk, ByteBuffer buffer) {
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        boolean adjusterMatches = false;
        if (timestampAdjuster != null) {
            long lastTimestamp;
            // The adjuster's last timestamp is read under its own lock, as other threads may be
            // updating it.
            synchronized (timestampAdjuster) {
                lastTimestamp = timestampAdjuster.lastTimestamp;
            }
            adjusterMatches = inputChunk.anchorUs == lastTimestamp;
        }
        if (!adjusterMatches) {
            // A null adjuster also lands here, so from this point on timestampAdjuster is never
            // null. Example: baseUs 1,000,000 and anchorUs 400,000 reset the new adjuster with
            // 600,000.
            TimestampAdjuster timestampAdjuster2 = new TimestampAdjuster(inputChunk.baseUs);
            this.timestampAdjuster = timestampAdjuster2;
            timestampAdjuster2.reset(inputChunk.baseUs - inputChunk.anchorUs);
        }
        // Both readers cover the backing array from index 0 up to limit. array() throws for a
        // buffer that has no accessible array.
        byte[] array = buffer.array();
        int limit = buffer.limit();
        BitReader2 bitReader2 = this.bits;
        bitReader2.reset(limit, array);
        BitReader bitReader = this.headerBits;
        bitReader.reset(limit, array);
        bitReader.skipBits(39);
        // A 1-bit high part and a 32-bit low part are joined into a 33-bit value, which later goes
        // to TimeSignalCommand.readPts and to PrivateCommand.
        long readBits2 = ((long) bitReader.readBits(1) << 32) | bitReader.readBits(32);
        bitReader.skipBits(20);
        int readBits3 = bitReader.readBits(12);
        int readBits4 = bitReader.readBits(8);
        // The header is 39 + 33 + 20 + 12 + 8 = 112 bits, or 14 bytes, so the body reader starts
        // just past the header.
        bitReader2.skipBytes(14);
        SpliceCommand spliceCommand = null;
        // Types 0, 4, 5, 6 and 255 have branches. Any other type leaves spliceCommand null and the
        // result empty.
        if (readBits4 == 0) {
            spliceCommand = new EmptyParcelable();
        } else if (readBits4 != 255) {
            if (readBits4 != 4) {
                if (readBits4 != 5) {
                    if (readBits4 == 6) {
                        TimestampAdjuster timestampAdjuster3 = this.timestampAdjuster;
                        long readPts = TimeSignalCommand.readPts(readBits2, bitReader2);
                        // Type 6 reads one time with the header value and stores it both raw and
                        // adjusted.
                        spliceCommand = new TimeSignalCommand(readPts, timestampAdjuster3.adjust(readPts));
                    }
                } else {
                    TimestampAdjuster timestampAdjuster4 = this.timestampAdjuster;
                    long readUnsignedInt = bitReader2.readUnsignedInt();
                    // When the top bit of this byte is set, no further fields are read and the
                    // event is built entirely from unset values.
                    boolean z3 = (bitReader2.readUnsignedByte() & 128) != 0;
                    List emptyList = Collections.emptyList();
                    if (!z3) {
                        int readUnsignedByte = bitReader2.readUnsignedByte();
                        boolean z4 = (readUnsignedByte & 128) != 0;
                        boolean z5 = (readUnsignedByte & 64) != 0;
                        int i2;
                        // The flags byte uses bit 128 for z4, 64 for z5, 32 for whether a duration
                        // follows, and 16 for z6. Example: 0xE0 sets z4, z5 and the duration bit
                        // and leaves z6 clear.
                        if ((readUnsignedByte & 32) != 0) {
                            i2 = 1;
                        } else {
                            i2 = 0;
                        }
                        boolean z6 = (readUnsignedByte & 16) != 0;
                        // A single program time is read only when z5 is set and z6 is clear; in
                        // every other case it holds the unset sentinel.
                        long readPts2 = (!z5 || z6) ? -9223372036854775807L : TimeSignalCommand.readPts(readBits2, bitReader2);
                        // With z5 clear, a count byte is followed by that many components. Each is
                        // a tag byte plus a time, and the time is skipped when z6 is set.
                        if (!z5) {
                            int readUnsignedByte2 = bitReader2.readUnsignedByte();
                            ArrayList arrayList = new ArrayList(readUnsignedByte2);
                            for (int i5 = 0; i5 < readUnsignedByte2; i5++) {
                                int readUnsignedByte3 = bitReader2.readUnsignedByte();
                                long readPts3 = z6 ? -9223372036854775807L : TimeSignalCommand.readPts(readBits2, bitReader2);
                                arrayList.add(new SpliceScheduleEvent.ComponentEvent(readUnsignedByte3, readPts3, timestampAdjuster4.adjust(readPts3)));
                            }
                            emptyList = arrayList;
                        }
                        long readBits;
                        boolean z2;
                        if (i2 != 0) {
                            long readUnsignedByte4 = bitReader2.readUnsignedByte();
                            // Only the lowest bit of this byte joins the duration as bit 32, and
                            // the top bit is a separate flag. Example: 900,000 ticks times 1000
                            // divided by 90 gives 10,000,000 µs.
                            boolean z7 = (readUnsignedByte4 & 128) != 0;
                            // 33-bit duration in 90 kHz ticks, converted to microseconds
                            readBits = ((((readUnsignedByte4 & 1) << 32) | bitReader2.readUnsignedInt()) * 1000) / 90;
                            z2 = z7;
                        } else {
                            readBits = -9223372036854775807L;
                            z2 = false;
                        }
                        // These three trailing fields are read whatever the flags were, so their
                        // bytes must be present.
                        int readUnsignedShort = bitReader2.readUnsignedShort();
                        int readUnsignedByte5 = bitReader2.readUnsignedByte();
                        int readUnsignedByte6 = bitReader2.readUnsignedByte();
                        spliceCommand = new SpliceScheduleEvent(readUnsignedInt, z3, z4, z5, z6, readPts2, timestampAdjuster4.adjust(readPts2), emptyList, z2, readBits, readUnsignedShort, readUnsignedByte5, readUnsignedByte6);
                    } else {
                        // Here the adjuster is still passed the unset sentinel, and every optional
                        // field takes its default.
                        spliceCommand = new SpliceScheduleEvent(readUnsignedInt, z3, false, false, false, -9223372036854775807L, timestampAdjuster4.adjust(-9223372036854775807L), emptyList, false, -9223372036854775807L, 0, 0, 0);
                    }
                }
            } else {
                // Type 4 reads a count byte and then that many program events, each parsed the way
                // type 5 is. Here the times are raw unsigned ints and are never passed through the
                // adjuster.
                int readUnsignedByte5 = bitReader2.readUnsignedByte();
                ArrayList arrayList2 = new ArrayList(readUnsignedByte5);
                for (int i6 = 0; i6 < readUnsignedByte5; i6++) {
                    long readUnsignedInt2 = bitReader2.readUnsignedInt();
                    boolean z8 = (bitReader2.readUnsignedByte() & 128) != 0;
                    ArrayList arrayList3 = new ArrayList();
                    boolean readBit;
                    boolean readBit2;
                    long readUnsignedInt3;
                    boolean z;
                    long readBits;
                    int i3;
                    int i4;
                    int i5;
                    // With the top flag set, the remaining fields of this event are not read and
                    // take their defaults.
                    if (z8) {
                        readBit = false;
                        readBit2 = false;
                        readUnsignedInt3 = -9223372036854775807L;
                        z = false;
                        readBits = -9223372036854775807L;
                        i3 = 0;
                        i4 = 0;
                        i5 = 0;
                    } else {
                        int readUnsignedByte6 = bitReader2.readUnsignedByte();
                        readBit = (readUnsignedByte6 & 128) != 0;
                        readBit2 = (readUnsignedByte6 & 64) != 0;
                        int i;
                        if ((readUnsignedByte6 & 32) != 0) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        // With the 64 bit set, one unsigned int is read; otherwise a list follows
                        // of component byte and unsigned int pairs.
                        readUnsignedInt3 = readBit2 ? bitReader2.readUnsignedInt() : -9223372036854775807L;
                        if (!readBit2) {
                            int readUnsignedByte7 = bitReader2.readUnsignedByte();
                            arrayList3 = new ArrayList(readUnsignedByte7);
                            for (int i7 = 0; i7 < readUnsignedByte7; i7++) {
                                int readUnsignedByte8 = bitReader2.readUnsignedByte();
                                long readUnsignedInt4 = bitReader2.readUnsignedInt();
                                arrayList3.add(new SpliceScheduleCommand.ComponentSplice(readUnsignedByte8, readUnsignedInt4));
                            }
                        }
                        if (i != 0) {
                            long readUnsignedByte9 = bitReader2.readUnsignedByte();
                            z = (readUnsignedByte9 & 128) != 0;
                            // 33-bit duration in 90 kHz ticks, converted to microseconds
                            readBits = ((((readUnsignedByte9 & 1) << 32) | bitReader2.readUnsignedInt()) * 1000) / 90;
                        } else {
                            readBits = -9223372036854775807L;
                            z = false;
                        }
                        // Three trailing fields end each event that is not skipped.
                        i3 = bitReader2.readUnsignedShort();
                        i4 = bitReader2.readUnsignedByte();
                        i5 = bitReader2.readUnsignedByte();
                    }
                    arrayList2.add(new SpliceScheduleCommand.ProgramEvent(readUnsignedInt2, z8, readBit, readBit2, arrayList3, readUnsignedInt3, z, readBits, i3, i4, i5));
                }
                spliceCommand = new SpliceScheduleCommand(arrayList2);
            }
        } else {
            long readUnsignedInt6 = bitReader2.readUnsignedInt();
            // The payload length is the 12-bit header value minus the 4 bytes just read. Example:
            // 20 gives 16 bytes. A value below 4 makes the array size negative, and the allocation
            // throws.
            int i8 = readBits3 - 4;
            byte[] bArr = new byte[i8];
            bitReader2.readBytes(0, i8, bArr);
            spliceCommand = new PrivateCommand(readUnsignedInt6, bArr, readBits2);
        }
        // A null command becomes a zero-length entry array rather than a null result.
        return spliceCommand == null ? new MetadataEntries(new MetadataEntries.Entry[0]) : new MetadataEntries(new MetadataEntries.Entry[]{spliceCommand});
    }

    public SpliceInfoDecoder() {
        super(26);
    }
}
