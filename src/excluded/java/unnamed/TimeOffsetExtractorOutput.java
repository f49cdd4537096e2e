/*
 * Wraps an output, passing release and obtain through unchanged and altering only the seek map
 * given to attach. In the wrapped map's seek points the times stay the same and offsetUs is added
 * to each position.
 */
package unnamed;

public final class TimeOffsetExtractorOutput implements StubCallbacks {
    public final StubCallbacks delegate;
    public final long offsetUs;

    public TimeOffsetExtractorOutput(long offsetUs, StubCallbacks delegate) {
        this.offsetUs = offsetUs;
        this.delegate = delegate;
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final CaptionOutput obtain(int i, int i2) {
        return this.delegate.obtain(i, i2);
    }

    // Shifts the positions of all seek points by the offset.
    @Override
    public final void attach(SeekMap2 seekMap) {
        this.delegate.attach(new ForwardingSeekMap(seekMap) {
            @Override
            public final SeekMap2.SeekPoints getSeekPoints(long timeUs) {
                SeekMap2.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
                TimeOffsetExtractorOutput timeOffsetExtractorOutput = TimeOffsetExtractorOutput.this;
                SeekPoint seekPoint = seekPoints.first;
                long j = seekPoint.timeUs;
                long j2 = seekPoint.position;
                long j3 = timeOffsetExtractorOutput.offsetUs;
                // The offset is added to position only, and timeUs is copied as is. Example:
                // offsetUs 1000 and a point at time 5,000,000 with position 200 give time
                // 5,000,000 and position 1200.
                SeekPoint seekPoint2 = new SeekPoint(j, j2 + j3);
                SeekPoint seekPoint3 = seekPoints.second;
                // The second point receives the same offset as the first.
                return new SeekMap2.SeekPoints(seekPoint2, new SeekPoint(seekPoint3.timeUs, seekPoint3.position + j3));
            }
        });
    }
}
