/*
 * Deferred listener event that captures an event info, a state and an event time, then replays
 * them to a PlaybackAnalyticsListener when invoked.
 */
package unnamed;

public final class PlaybackEventAction implements ListenerSet3.Event2 {
    public final long eventTime;
    public final PlaybackAnalyticsListener.EventInfo positionInfo;
    public final int state;

    public PlaybackEventAction(PlaybackAnalyticsListener.EventInfo positionInfo, int state, long eventTime, long timestamp) {
        this.positionInfo = positionInfo;
        this.state = state;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object state) {
        ((PlaybackAnalyticsListener)state).onEvent(this.positionInfo, this.state, this.eventTime);
    }
}
