/*
 * Converts between playback time and byte position using a percent table, where entry i holds the
 * position of i percent of durationUs, scaled from 0 to 256 over dataSize. clampSize turns a byte
 * position into a time and getSeekPoints turns a time into a byte position, both by linear
 * interpolation between neighbouring entries. Without a table, positions map to time 0 and seeks
 * go just past the first segmentSize bytes.
 */
package unnamed;

public final class SeekTableSeekMap implements SentinelSize {
    public final long dataStart;
    public final int segmentSize;
    public final long durationUs;
    public final int averageBitrate;
    public final long dataSize;
    public final long dataEnd;
    public final long[] seekTable;

    public SeekTableSeekMap(long dataStart, int segmentSize, long durationUs,
                            int averageBitrate, long dataSize, long[] seekTable) {
        this.dataStart = dataStart;
        this.segmentSize = segmentSize;
        this.durationUs = durationUs;
        this.averageBitrate = averageBitrate;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // A dataSize of -1 means the size is unknown, and dataEnd is then -1 as well.
        this.dataEnd = dataSize != -1 ? dataStart + dataSize : -1;
    }

    @Override
    public final long clampSize(long position) {
        long offset = position - dataStart;
        // Positions inside the first segmentSize bytes, and any position when there is no table,
        // map to time 0.
        if (isSeekable() && offset > segmentSize) {
            long[] table = this.seekTable;
            CommonUtils2.checkNotNull(table);
            // Example: with dataSize 1000, an offset of 500 becomes 128.0 on the table's 0 to 256
            // scale.
            double scaledOffset = (offset * 256.0) / dataSize;
            int index = BinarySearchUtil.binarySearchFloor(table, (long) scaledOffset, true);
            long timeStart = (index * durationUs) / 100;
            long currentFrameStart = table[index];
            int nextIndex = index + 1;
            long timeNext = (nextIndex * durationUs) / 100;
            // After entry 99 the next start is the end of the scale, 256; equal starts give a
            // fraction of zero so nothing is divided by zero.
            long nextFrameStart = index == 99 ? 256 : table[nextIndex];
            double frameOffset = currentFrameStart == nextFrameStart ? 0.0 : (scaledOffset - currentFrameStart) / (nextFrameStart - currentFrameStart);
            return Math.round((timeNext - timeStart) * frameOffset) + timeStart;
        } else {
            return 0;
        }
    }

    @Override
    public final boolean isSeekable() {
        return this.seekTable != null;
    }

    @Override
    public final long getMinSize() {
        return this.dataEnd;
    }

    @Override
    public final SeekMapBase.SeekPoints getSeekPoints(long position) {
        if (!isSeekable()) {
            SeekPoint seekPoint = new SeekPoint(0L, this.dataStart + this.segmentSize);
            return new SeekMapBase.SeekPoints(seekPoint, seekPoint);
        } else {
            long timeUs = BinarySearchUtil.constrainValue(position, 0L, this.durationUs);
            double percent = (timeUs * 100.0) / this.durationUs;
            double frameOffset = 0.0;
            if (percent <= 0.0) {
                // Positions at or before the start keep a zero offset.
            } else if (percent >= 100.0) {
                frameOffset = 256.0;
            } else {
                int index = (int) percent;
                long[] table = this.seekTable;
                CommonUtils2.checkNotNull(table);
                double currentFrameStart = table[index];
                double nextFrameStart = index == 99 ? 256.0 : table[index + 1];
                // Example: at percent 12.5, entries 12 and 13 are used; if they hold 30 and 34,
                // the scaled position is 32.
                frameOffset = currentFrameStart + ((nextFrameStart - currentFrameStart) * (percent - index));
            }
            long sizeOffset = Math.round((frameOffset / 256.0) * this.dataSize);
            // The byte offset is kept between segmentSize and the last byte of the data.
            sizeOffset = BinarySearchUtil.constrainValue(sizeOffset, this.segmentSize, this.dataSize - 1);
            SeekPoint seekPoint = new SeekPoint(timeUs, this.dataStart + sizeOffset);
            return new SeekMapBase.SeekPoints(seekPoint, seekPoint);
        }
    }

    @Override
    public final int getPriority() {
        return this.averageBitrate;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
