/*
 * Holds start, end and timestamp times plus a clock as a mutable sample. The setters return the
 * same object so calls can be chained, and getFraction always reports zero. End and timestamp have
 * no setters here and are set through their public fields.
 */
package unnamed;

public final class TimingRecord implements TimingSample {

    public long startMillis;
    public long endMillis;
    public TickSource clock;
    public long timestampMillis;

    @Override
    public TickSource getClock() {
        return clock;
    }

    @Override
    public long getTimestampMillis() {
        return timestampMillis;
    }

    @Override
    public double getFraction() {
        return 0.0;
    }

    @Override
    public long getEndMillis() {
        return endMillis;
    }

    @Override
    public long getStartMillis() {
        return startMillis;
    }

    @Override
    public TimingSample setClock(TickSource clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public TimingSample setStartMillis(long startMillis) {
        this.startMillis = startMillis;
        return this;
    }
}
