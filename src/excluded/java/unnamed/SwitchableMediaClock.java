/*
 * Media clock that answers from a standalone clock or from a delegate clock, chosen by
 * useStandalone, which starts out true. Playback parameters go to the delegate first when one
 * exists, and the standalone clock then takes whatever rate the delegate reports back, so the two
 * stay in step. Position and skipped-silence reads go to the delegate only while useStandalone is
 * false, and that requires delegateClock to be set.
 */
package unnamed;

public final class SwitchableMediaClock implements PlaybackTimer {
    public androidx.media3.exoplayer.auX lastParameters;
    public boolean rendererClockEnabled;
    public final androidx.media3.exoplayer.lpT2 renderer;
    public final PlaybackClock standaloneClock;
    public boolean useStandalone;
    /**
     * Null until assigned; getPositionUs and hasSkippedSilence dereference it only while
     * useStandalone is false.
     */
    public PlaybackTimer delegateClock = null;

    public SwitchableMediaClock(androidx.media3.exoplayer.lpT2 renderer, HandlerClockFactory handlerClockFactory) {
        this.renderer = renderer;
        this.standaloneClock = new PlaybackClock(handlerClockFactory);
        this.useStandalone = true;
    }

    @Override // unnamed.PlaybackTimer
    public final void setPlaybackParameters(PlaybackRate playbackRate) {
        PlaybackTimer playbackTimer = this.delegateClock;
        if (playbackTimer != null) {
            playbackTimer.setPlaybackParameters(playbackRate);
            // Reads the rate back from the delegate, so the standalone clock copies what the
            // delegate holds rather than the raw request.
            playbackRate = this.delegateClock.getPlaybackParameters();
        }
        this.standaloneClock.setRate(playbackRate);
    }

    @Override // unnamed.PlaybackTimer
    public final PlaybackRate getPlaybackParameters() {
        PlaybackTimer playbackTimer = this.delegateClock;
        return playbackTimer != null ? playbackTimer.getPlaybackParameters() : this.standaloneClock.rate;
    }

    @Override // unnamed.PlaybackTimer
    public final long getPositionUs() {
        long elapsed;
        if (this.useStandalone) {
            elapsed = this.standaloneClock.getElapsed();
        } else {
            PlaybackTimer playbackTimer = this.delegateClock;
            // Throws NullPointerException if standalone mode is off while no delegate is set.
            playbackTimer.getClass();
            elapsed = playbackTimer.getPositionUs();
        }
        return elapsed;
    }

    @Override // unnamed.PlaybackTimer
    public final boolean hasSkippedSilence() {
        boolean hasSkippedSilence;
        if (this.useStandalone) {
            // In standalone mode this method always answers false.
            this.standaloneClock.getClass();
            hasSkippedSilence = false;
        } else {
            PlaybackTimer playbackTimer = this.delegateClock;
            playbackTimer.getClass();
            hasSkippedSilence = playbackTimer.hasSkippedSilence();
        }
        return hasSkippedSilence;
    }
}
