/*
 * Collects bytes for one block at a time into a growable array. setNextBlock starts recording only
 * when its argument equals blockSize. While recording, append copies slices in. rewind ends the
 * block by stepping position back and setting finished. setNextBlock must not be called while a
 * block is still recording.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkBuffer {
    public final int blockSize;
    public byte[] buffer;
    public boolean finished;
    public int position;
    public boolean recording;

    public ChunkBuffer(int blockSize) {
        this.blockSize = blockSize;
        // Bytes 0..2 form a fixed prefix; data is written from position 3.
        byte[] initial = new byte[131];
        initial[2] = 1;
        this.buffer = initial;
    }

    /**
     * Clears both flags but leaves position and the buffer contents as they are.
     */
    public final void reset() {
        this.recording = false;
        this.finished = false;
    }

    public final void setNextBlock(int start) {
        // Starting a block mid-recording fails this check, so rewind or reset must end the
        // previous block first.
        StatisticalTracker.checkState(!this.recording);
        boolean inBlock = start == this.blockSize;
        this.recording = inBlock;
        if (inBlock) {
            this.position = 3;
            this.finished = false;
        }
    }

    /**
     * Returns false and changes nothing when no block is recording; otherwise it drops the last
     * offset bytes from the written length and marks the block finished.
     */
    public final boolean rewind(int offset) {
        if (!this.recording) {
            return false;
        }
        this.position -= offset;
        this.recording = false;
        this.finished = true;
        return true;
    }

    public final void append(int start, int length, byte[] data) {
        if (this.recording) {
            // length acts as an end index, so the slice copied is data[start, length).
            int i = length - start;
            byte[] current = this.buffer;
            int position = this.position;
            // Grows to twice the needed size: with position 3 and 200 new bytes, 203 exceeds 131,
            // so the array becomes 406 long.
            if (current.length < position + i) {
                this.buffer = Arrays.copyOf(current, (position + i) * 2);
            }
            System.arraycopy(data, start, this.buffer, this.position, i);
            this.position += i;
        }
    }
}
