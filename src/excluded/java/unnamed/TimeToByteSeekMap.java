package unnamed;

import android.util.Pair;

public final class TimeToByteSeekMap implements hj2 {
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;

    public static Pair<Long, Long> interpolateSeek(long timeUs, long[] timesUs, long[] positions) {
        int index = UW2.F(timesUs, timeUs, true);
        long foundTimeUs = timesUs[index];
        long foundPos = positions[index];

        if (index + 1 == timesUs.length) {
            return Pair.create(foundTimeUs, foundPos);
        }

        long nextTimeUs = timesUs[index + 1];
        double ratio;
        long nextPos = positions[index + 1];
        if (nextTimeUs == foundTimeUs) {
            ratio = 0.0D;
        } else {
            ratio = ((double) timeUs - foundTimeUs) / (nextTimeUs - foundTimeUs);
        }

        return Pair.create(timeUs, (long)(ratio * (double)(nextPos - foundPos)) + foundPos);
    }

    public TimeToByteSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs == -9223372036854775807L
            ? UW2.A(positions[positions.length - 1]) : durationUs;
    }

    @Override
    public final long f() {
        return this.durationUs;
    }

    @Override
    public final int e() {
        return -2147483647;
    }

    @Override
    public final long F(long position) {
        return UW2.A(
            (Long)interpolateSeek(position, this.timesUs, this.positions).second);
    }

    @Override
    public final boolean L() {
        return true;
    }

    @Override
    public final long Z() {
        return -1L;
    }

    @Override
    public final dj2.cON d(long timeUs) {
        Pair<Long, Long> resolvedSeek = interpolateSeek(UW2.O(
            UW2.c(timeUs, 0L, this.durationUs)), this.positions, this.timesUs);

        long seekTimeUs = UW2.A(resolvedSeek.first);
        long seekPosition = resolvedSeek.second;
        fj2 seekPoint = new fj2(seekTimeUs, seekPosition);
        return new dj2.cON(seekPoint, seekPoint);
    }

}
