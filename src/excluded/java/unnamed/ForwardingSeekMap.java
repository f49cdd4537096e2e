/*
 * Passes every SeekMap2 query straight to the wrapped delegate. isSeekable is final, while
 * getDurationUs and getSeekPoints stay open for subclasses to override.
 */
package unnamed;

public class ForwardingSeekMap implements SeekMap2 {
    public final SeekMap2 delegate;

    public ForwardingSeekMap(SeekMap2 seekMap2) {
        this.delegate = seekMap2;
    }

    @Override // unnamed.SeekMap2
    public final boolean isSeekable() {
        SeekMap2 seekMap2 = this.delegate;
        return seekMap2.isSeekable();
    }

    @Override
    public long getDurationUs() {
        SeekMap2 seekMap2 = this.delegate;
        return seekMap2.getDurationUs();
    }

    @Override
    public SeekMap2.SeekPoints getSeekPoints(long j) {
        SeekMap2 seekMap2 = this.delegate;
        return seekMap2.getSeekPoints(j);
    }
}
