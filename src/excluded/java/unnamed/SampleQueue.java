/*
 * Buffers sample bytes in a singly linked chain of fixed-size Allocation cells, each covering a
 * half-open range of absolute positions, with byte segments borrowed from a shared
 * SegmentAllocator pool. prepareWrite gives the write cell backing bytes and links an empty
 * successor. discardTo returns fully consumed head cells to the pool. The static copy helpers walk
 * the chain to read a sample out, and readEncryptionData first parses an optional encryption
 * header and length-prefixed supplemental data. The pool's counters and free array are only
 * changed while holding the allocator's lock.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleQueue {
    public final SegmentAllocator allocator;
    public final int allocationLength;
    public final BitReader2 scratch;
    /**
     * First cell still holding data; the cells before it have gone back to the pool.
     */
    public Allocation readHead;
    /**
     * Cell where reading last stopped; discardTo moves it forward when it would point before
     * readHead.
     */
    public Allocation lastReadCell;
    /**
     * Cell that receives the next written bytes; writePosition is the absolute position of the
     * next byte to write and must lie inside this cell for prepareWrite to report a sensible free
     * space.
     */
    public Allocation writeCell;
    public long writePosition;

    /**
     * One cell of the chain, covering positions from startPosition up to but not including
     * endPosition; data stays null until a segment is attached.
     */
    public static final class Allocation {
        public long startPosition;
        public long endPosition;
        public SizedBytes data;
        public Allocation next;

        public Allocation(long startPosition2, int allocationLength) {
            CommonUtils2.checkState(this.data == null);
            this.startPosition = startPosition2;
            // Example: start 200 with length 100 gives end 300, which is where the next cell
            // starts.
            this.endPosition = ((long) allocationLength) + startPosition2;
        }
    }

    /**
     * Starts with one empty cell at position 0 that serves as read head, last read cell and write
     * cell at once; the 32-byte scratch reader is reused for header parsing.
     */
    public SampleQueue(SegmentAllocator segmentAllocator) {
        this.allocator = segmentAllocator;
        int i = segmentAllocator.allocationSize;
        this.allocationLength = i;
        this.scratch = new BitReader2(32);
        Allocation allocation = new Allocation(0, i);
        this.readHead = allocation;
        this.lastReadCell = allocation;
        this.writeCell = allocation;
    }

    /**
     * Releases every cell that ends at or before position, while -1 leaves everything in place.
     * Example with 100-byte cells: position 250 releases the cells for 0–100 and 100–200 and
     * leaves readHead on the cell for 200–300.
     */
    public final void discardTo(long position) {
        if (position != -1) {
            Allocation allocation;
            while (true) {
                allocation = this.readHead;
                // A cell is kept as soon as position falls before its end, so a partly consumed
                // cell is never released.
                if (position < allocation.endPosition) {
                    break;
                }
                SegmentAllocator segmentAllocator = this.allocator;
                SizedBytes sizedBytes = allocation.data;
                // Hand the segment back to the allocator's free list
                synchronized (segmentAllocator) {
                    SizedBytes[] sizedBytesArr = segmentAllocator.available;
                    int i = segmentAllocator.availableCount;
                    segmentAllocator.availableCount = i + 1;
                    sizedBytesArr[i] = sizedBytes;
                    segmentAllocator.allocatedCount--;
                    segmentAllocator.notifyAll();
                }
                Allocation allocation2 = this.readHead;
                // Clearing data and next detaches the released cell so it no longer holds the
                // segment or the rest of the chain.
                allocation2.data = null;
                Allocation next = allocation2.next;
                allocation2.next = null;
                this.readHead = next;
            }
            // Keeps lastReadCell from pointing at a cell that was just released.
            if (this.lastReadCell.startPosition < allocation.startPosition) {
                this.lastReadCell = allocation;
            }
        }
    }

    /**
     * Returns how many of the requested bytes fit in the current write cell, first attaching a
     * segment if the cell has none. It moves neither writePosition nor writeCell. Example: write
     * cell 200–300, writePosition 260 and a request of 64 give 40.
     */
    public final int prepareWrite(int requested) {
        Allocation allocation = this.writeCell;
        if (allocation.data == null) {
            SegmentAllocator segmentAllocator = this.allocator;
            SizedBytes sizedBytes;
            // Reuse a free segment if there is one, otherwise create a new one
            synchronized (segmentAllocator) {
                // allocatedCount rises whether the segment is reused or new, matching the
                // decrement in discardTo.
                int i2 = segmentAllocator.allocatedCount + 1;
                segmentAllocator.allocatedCount = i2;
                int i3 = segmentAllocator.availableCount;
                if (i3 > 0) {
                    SizedBytes[] sizedBytesArr = segmentAllocator.available;
                    int i4 = i3 - 1;
                    segmentAllocator.availableCount = i4;
                    sizedBytes = sizedBytesArr[i4];
                    sizedBytes.getClass();
                    // The popped slot is nulled so the free array no longer refers to a segment
                    // now in use.
                    segmentAllocator.available[segmentAllocator.availableCount] = null;
                } else {
                    sizedBytes = new SizedBytes(new byte[segmentAllocator.allocationSize], 0);
                    SizedBytes[] sizedBytesArr2 = segmentAllocator.available;
                    // The free array doubles once more segments are handed out than it has slots,
                    // so all of them can later be pushed back in discardTo.
                    if (i2 > sizedBytesArr2.length) {
                        segmentAllocator.available = (SizedBytes[]) Arrays.copyOf(sizedBytesArr2, sizedBytesArr2.length * 2);
                    }
                }
            }
            // The successor starts where the write cell ends, keeping the chain contiguous, and
            // has no data until a later call fills it.
            Allocation allocation2 = new Allocation(this.writeCell.endPosition, this.allocationLength);
            allocation.data = sizedBytes;
            allocation.next = allocation2;
        }
        return Math.min(requested, (int) (this.writeCell.endPosition - this.writePosition));
    }

    /**
     * Reads one sample starting at info.offset into buffer and returns the cell where reading
     * ended, so the next read can start from it. Under flag 1073741824 it first parses the
     * encryption header into buffer.F, then moves info.offset past the header and shrinks
     * info.size by it. Under flag 268435456 the rest is split by a 4-byte length into main data
     * and supplemental data.
     */
    public static Allocation readEncryptionData(Allocation allocation, DecoderInputBuffer buffer, SampleMetadataQueue.ExtrasHolder info, BitReader2 scratch2) {
        int subsampleCount;
        Allocation sampleHeadAllocation;
        long offset;
        Allocation allocation2 = allocation;
        if (buffer.f(1073741824)) {
            long offset2 = info.offset;
            scratch2.reset(1);
            sampleHeadAllocation = copyOut(allocation2, offset2, scratch2.data, 1);
            offset = offset2 + 1;
            // The signal byte: bit 7 marks subsample encryption and the low seven bits give the IV
            // size, from 0 to 127.
            byte b = scratch2.data[0];
            boolean subsampleEncryption = (b & 128) != 0;
            int ivSize = b & Byte.MAX_VALUE;
            CryptoInfoHolder cryptoInfo = buffer.F;
            // The 16-byte IV array is reused and zeroed, so an IV shorter than 16 bytes is padded
            // with zeros rather than keeping old bytes.
            if (cryptoInfo.iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(cryptoInfo.iv, (byte) 0);
            }
            sampleHeadAllocation = copyOut(sampleHeadAllocation, offset, cryptoInfo.iv, ivSize);
            offset += (long) ivSize;
            if (subsampleEncryption) {
                scratch2.reset(2);
                sampleHeadAllocation = copyOut(sampleHeadAllocation, offset, scratch2.data, 2);
                offset += 2;
                subsampleCount = scratch2.readUnsignedShort();
            } else {
                // Without subsample data the whole sample counts as one subsample.
                subsampleCount = 1;
            }
            int[] iArr = cryptoInfo.numBytesOfClearData;
            // Existing clear and encrypted count arrays are reused when long enough; they may then
            // be longer than subsampleCount, and numSubSamples tells how many entries count.
            if (iArr == null || iArr.length < subsampleCount) {
                iArr = new int[subsampleCount];
            }
            int[] iArr2 = cryptoInfo.numBytesOfEncryptedData;
            if (iArr2 == null || iArr2.length < subsampleCount) {
                iArr2 = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes: a 2-byte clear count followed by a 4-byte
                // encrypted count.
                int subsampleDataLength = subsampleCount * 6;
                scratch2.reset(subsampleDataLength);
                sampleHeadAllocation = copyOut(sampleHeadAllocation, offset, scratch2.data, subsampleDataLength);
                offset += (long) subsampleDataLength;
                scratch2.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    iArr[i] = scratch2.readUnsignedShort();
                    iArr2[i] = scratch2.readUnsignedIntToInt();
                }
            } else {
                iArr[0] = 0;
                // Every byte after the header counts as encrypted. Example: an IV size of 8 and
                // info.size 100 give a 9-byte header, so 91 encrypted bytes.
                iArr2[0] = info.size - ((int) (offset - info.offset));
            }
            SampleOutput.EncryptionData encryptionData = info.encryptionData;
            byte[] bArr = encryptionData.key;
            byte[] bArr2 = cryptoInfo.iv;
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = iArr;
            cryptoInfo.numBytesOfEncryptedData = iArr2;
            cryptoInfo.key = bArr;
            cryptoInfo.iv = bArr2;
            int i2 = encryptionData.mode;
            cryptoInfo.mode = i2;
            int i3 = encryptionData.encryptedBlocks;
            cryptoInfo.encryptedBlocks = i3;
            int i4 = encryptionData.skippedBlocks;
            cryptoInfo.skippedBlocks = i4;
            // The same values also go into the framework MediaCodec.CryptoInfo so it matches the
            // holder.
            MediaCodec.CryptoInfo cryptoInfo2 = cryptoInfo.frameworkCryptoInfo;
            cryptoInfo2.numSubSamples = subsampleCount;
            cryptoInfo2.numBytesOfClearData = iArr;
            cryptoInfo2.numBytesOfEncryptedData = iArr2;
            cryptoInfo2.key = bArr;
            cryptoInfo2.iv = bArr2;
            cryptoInfo2.mode = i2;
            // The block pattern is applied only at SDK level 24 or above.
            if (BinarySearchUtil.SDK_INT >= 24) {
                CryptoInfoHolder.PatternHolder patternHolder = cryptoInfo.patternHolder;
                patternHolder.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
                pattern.set(i3, i4);
                patternHolder.cryptoInfo.setPattern(pattern);
            }
            long j = info.offset;
            // Header bytes consumed; moving offset forward and size down by this amount leaves
            // info describing only the payload.
            int i6 = (int) (offset - j);
            info.offset = j + ((long) i6);
            info.size -= i6;
        } else {
            sampleHeadAllocation = allocation2;
        }
        if (buffer.f(268435456)) {
            scratch2.reset(4);
            Allocation sampleHeadAllocation2 = copyOut(sampleHeadAllocation, info.offset, scratch2.data, 4);
            // This length gives how many of the remaining bytes are main data; everything after
            // them goes to buffer.c.
            int size = scratch2.readUnsignedIntToInt();
            info.offset += 4;
            info.size -= 4;
            buffer.n(size);
            // Starts from the cell where the length was read; copyOutToBuffer skips forward to the
            // cell holding info.offset, so the right bytes are still read.
            sampleHeadAllocation = copyOutToBuffer(sampleHeadAllocation2, info.offset, buffer.B, size);
            info.offset += (long) size;
            int i7 = info.size - size;
            info.size = i7;
            ByteBuffer c = buffer.c;
            // buffer.c is replaced only when missing or too small; otherwise it is cleared and
            // reused.
            if (c == null || c.capacity() < i7) {
                buffer.c = ByteBuffer.allocate(i7);
            } else {
                ((Buffer) buffer.c).clear();
            }
            sampleHeadAllocation = copyOutToBuffer(sampleHeadAllocation, info.offset, buffer.c, info.size);
        } else {
            // Without supplemental data the whole remaining sample goes to buffer.B.
            buffer.n(info.size);
            sampleHeadAllocation = copyOutToBuffer(sampleHeadAllocation, info.offset, buffer.B, info.size);
        }
        return sampleHeadAllocation;
    }

    /**
     * Copies length bytes starting at absolute offset into target from index 0, crossing cell
     * boundaries as needed, and returns the cell holding the next unread byte. The chain must
     * reach offset plus length. Example with 100-byte cells: offset 90 and length 25 take 10 bytes
     * from cell 0–100 and 15 from cell 100–200, then return the latter.
     */
    public static Allocation copyOut(Allocation head, long offset, byte[] target, int length) {
        while (offset >= head.endPosition) {
            head = head.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (head.endPosition - offset));
            SizedBytes sizedBytes = head.data;
            // The source index adds the segment's own offset to the position inside the cell,
            // while length - remaining is how much of target is already filled.
            System.arraycopy(sizedBytes.data, (sizedBytes.offset + ((int) (offset - head.startPosition))), target, length - remaining, toCopy);
            remaining -= toCopy;
            offset += (long) toCopy;
            // Moving on only when the cell is exactly used up keeps the returned cell the one that
            // contains offset.
            if (offset == head.endPosition) {
                head = head.next;
            }
        }
        return head;
    }

    /**
     * Works like copyOut, but puts the bytes into buffer at its current position and advances that
     * position by length.
     */
    public static Allocation copyOutToBuffer(Allocation allocation, long offset, ByteBuffer buffer, int length) {
        while (offset >= allocation.endPosition) {
            allocation = allocation.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (allocation.endPosition - offset));
            SizedBytes sizedBytes = allocation.data;
            buffer.put(sizedBytes.data, (sizedBytes.offset + ((int) (offset - allocation.startPosition))), toCopy);
            remaining -= toCopy;
            offset += (long) toCopy;
            if (offset == allocation.endPosition) {
                allocation = allocation.next;
            }
        }
        return allocation;
    }
}
