/*
 * Abstract Timeline that passes every query straight to a wrapped timeline, so a subclass changes
 * only what it overrides. Window and period counts and the first, last, next and previous window
 * indices are final, which keeps navigation identical to the wrapped timeline. getPeriod,
 * getIndexOfPeriod, getUidOfPeriod and getWindow stay overridable, so a subclass can adjust the
 * data it reports.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Wrapped timeline that receives every delegated call; it is set once in the constructor.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public Timeline.Period getPeriod(int i, Timeline.Period period, boolean z) {
        return this.timeline.getPeriod(i, period, z);
    }

    @Override
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getNextWindowIndex(i, i2, z);
    }

    @Override
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override
    public final int getPreviousWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getPreviousWindowIndex(i, i2, z);
    }

    @Override
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }

    @Override
    public Timeline.Window2 getWindow(int i, Timeline.Window2 window, long j) {
        return this.timeline.getWindow(i, window, j);
    }

    @Override
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
