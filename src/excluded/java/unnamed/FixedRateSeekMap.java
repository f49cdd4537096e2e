/*
 * Maps playback time to byte offsets in a stream of fixed-size blocks that starts at startTime,
 * with each block holding samplesPerFrame samples at format.frameRateHz. The constructor sets the
 * block count and the duration once. getSeekPoints turns a time into a clamped block index and an
 * offset, then calls frameToTimeUs to report the exact start time of each chosen block.
 */
package unnamed;

import java.math.RoundingMode;

public final class FixedRateSeekMap implements SeekMap2 {
    public final AudioFormatHeader format;
    public final long startTime;
    public final long durationUs;
    public final int samplesPerFrame;
    public final long frameCount;

    public FixedRateSeekMap(AudioFormatHeader f33, int i, long j, long j2) {
        this.format = f33;
        this.samplesPerFrame = i;
        this.startTime = j;
        // Integer division drops a trailing partial block, so 1000 bytes with blockSize 300 give 3
        // blocks.
        this.frameCount = (j2 - j) / f33.blockSize;
        long frameToTimeUs = frameToTimeUs(this.frameCount);
        this.durationUs = frameToTimeUs;
    }

    public final long frameToTimeUs(long j) {
        long j2 = this.samplesPerFrame * j;
        long j3 = this.format.frameRateHz;
        int i = BinarySearchUtil.SDK_INT;
        return BinarySearchUtil.scaleLargeValue(j2, 1000000L, j3, RoundingMode.FLOOR);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekMap2.SeekPoints getSeekPoints(long j) {
        long j2 = this.format.frameRateHz;
        long j3 = this.samplesPerFrame * 1000000L;
        long j4 = this.frameCount - 1;
        // Example at 44100 Hz with one sample per block and a 1000 µs request: 44.1 truncates to
        // block 44, which starts at 997 µs after frameToTimeUs rounds down, so blocks 44 and 45
        // (1020 µs) bracket the request.
        long j5 = (j * j2) / j3;
        long frameNumber = BinarySearchUtil.constrainValue(j5, 0L, j4);
        long j6 = this.format.blockSize;
        long j7 = this.startTime;
        long position = (frameNumber * j6) + j7;
        long startTime = frameToTimeUs(frameNumber);
        SeekPoint firstPoint = new SeekPoint(startTime, position);
        if (startTime >= j || frameNumber == this.frameCount - 1) {
            return new SeekMap2.SeekPoints(firstPoint, firstPoint);
        }
        long j8 = frameNumber + 1;
        long position2 = (j8 * this.format.blockSize) + j7;
        long time2 = frameToTimeUs(j8);
        SeekPoint secondPoint = new SeekPoint(time2, position2);
        return new SeekMap2.SeekPoints(firstPoint, secondPoint);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
