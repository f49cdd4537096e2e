/*
 * A seek map that reports itself seekable and maps any requested time to byte offset 0, returning
 * that one point as both neighbours.
 */
package unnamed;

public final class StaticSeekMap implements SeekMap2 {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final SeekMap2.SeekPoints getSeekPoints(long timeUs) {
        SeekPoint seekPoint = new SeekPoint(timeUs, 0L);
        return new SeekMap2.SeekPoints(seekPoint, seekPoint);
    }
}
