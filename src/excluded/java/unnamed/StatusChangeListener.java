/*
 * Listener that reacts to connectivity state changes by recording the new network type and, for
 * most states, resetting the owning bandwidth tracker's estimate and sample statistics. Every read
 * and write happens while holding the tracker's monitor, so none of it interleaves with other code
 * synchronized on the same tracker.
 */
package unnamed;

import android.os.SystemClock;

public final class StatusChangeListener implements ConnectivityMonitor.Listener {
    public final BandwidthTracker owner;

    public StatusChangeListener(BandwidthTracker tracker) {
        this.owner = tracker;
    }

    @Override // unnamed.ConnectivityMonitor.Listener
    public final void onStateChanged(int state) {
        BandwidthTracker tracker = this.owner;
        synchronized (tracker) {
            int currentType = tracker.networkType;
            // Acts only when the state actually differs, and only if no type is recorded yet (0)
            // or the tracker resets on network changes; for example, with current 2, state 3 and
            // reset off, nothing happens.
            if ((currentType == 0 || tracker.resetOnNetworkChange) && currentType != state) {
                tracker.networkType = state;
                // States 0, 1 and 8 update the recorded type but keep the current estimate and
                // statistics.
                if (state != 1 && state != 0 && state != 8) {
                    tracker.bitrateEstimate = tracker.getInitialBitrateEstimate(state);
                    tracker.clock.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int sampleElapsedMs = 0;
                    if (tracker.streamCount > 0) {
                        // The open sample's elapsed time is reported only while streams are
                        // active; otherwise 0 is passed.
                        sampleElapsedMs = (int) (elapsedRealtime - tracker.sampleStartTimeMs);
                    }
                    tracker.maybeNotifyBandwidthSample(sampleElapsedMs, tracker.sampleBytesTransferred, tracker.bitrateEstimate);
                    // Starts a fresh sample now and clears the byte and time totals, so data from
                    // the old network does not feed the new estimate.
                    tracker.sampleStartTimeMs = elapsedRealtime;
                    tracker.sampleBytesTransferred = 0L;
                    tracker.totalBytesTransferred = 0L;
                    tracker.totalElapsedTimeMs = 0L;
                    PercentileTracker percentileTracker = tracker.slidingPercentile;
                    // Empties the percentile window and resets its sort state, next index and
                    // total weight together.
                    percentileTracker.samples.clear();
                    percentileTracker.sortState = -1;
                    percentileTracker.nextIndex = 0;
                    percentileTracker.totalWeight = 0;
                }
            }
        }
    }
}
