/*
 * Maps between media time and byte position using two parallel lists of times and positions,
 * seeded with time 0 at contentEndPosition. Seek lookups search the time list and pair each time
 * with the position at the same index, while time lookups search the position list instead. The
 * priority it reports is an average bitrate computed once in the constructor from the byte span
 * and the duration.
 */
package unnamed;

import java.math.RoundingMode;

public final class SegmentedSeekMap implements SentinelSize {
    public long durationUs;
    public final long dataSize;
    public final ti1 timesUs = new ti1();
    public final ti1 positionsBytes = new ti1();
    public final int averageBitrate;

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getMinSize() {
        return this.dataSize;
    }

    @Override
    public final dj2.cON getSeekPoints(long timeUs) {
        ti1 timesUs2 = this.timesUs;
        int binarySearchFloor = BinarySearchUtil.binarySearchFloor(timesUs2, timeUs);
        long seekTimeUs = timesUs2.Code(binarySearchFloor);
        fj2 seekPoint = new fj2(seekTimeUs, this.positionsBytes.Code(binarySearchFloor));
        // On an exact time match, or when the index equals timesUs2.C minus one, both seek points
        // are the same; otherwise the entry after the index becomes the second point.
        if (seekTimeUs == timeUs || binarySearchFloor == timesUs2.C - 1) {
            return new dj2.cON(seekPoint, seekPoint);
        }
        int i = binarySearchFloor + 1;
        return new dj2.cON(seekPoint, new fj2(timesUs2.Code(i), this.positionsBytes.Code(i)));
    }

    @Override
    public final long getTimeUs(long position) {
        ti1 positionsBytes2 = this.positionsBytes;
        return this.timesUs.Code(BinarySearchUtil.binarySearchFloor(positionsBytes2, position));
    }

    @Override
    public final int getPriority() {
        return this.averageBitrate;
    }

    public SegmentedSeekMap(long durationUs2, long contentEndPosition, long firstByteOfMediaPosition) {
        this.durationUs = durationUs2;
        // dataSize takes firstByteOfMediaPosition, and getMinSize returns it.
        this.dataSize = firstByteOfMediaPosition;
        boolean z = true;
        this.timesUs.C(0L);
        this.positionsBytes.C(contentEndPosition);
        int i = -2147483647;
        // When durationUs equals -9223372036854775807, or the bitrate is zero, negative or too
        // large for an int, averageBitrate stays -2147483647.
        if (durationUs2 != -9223372036854775807L) {
            // The byte span from contentEndPosition to firstByteOfMediaPosition is scaled with 8
            // and durationUs, rounding half up.
            long bitrate = BinarySearchUtil.scaleLargeValue(firstByteOfMediaPosition - contentEndPosition, 8L, durationUs2, RoundingMode.HALF_UP);
            if (bitrate <= 0 || bitrate > 2147483647L) {
                z = false;
            }
            if (z) {
                i = (int) bitrate;
            }
        }
        this.averageBitrate = i;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public final boolean isNearEnd(long currentTimeUs) {
        ti1 timesUs2 = this.timesUs;
        // True when currentTimeUs is less than 100000 past the last stored time, which includes
        // any time before it.
        return currentTimeUs - timesUs2.Code(timesUs2.C - 1) < 100000;
    }
}
