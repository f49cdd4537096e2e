/*
 * Decides, for each decoded video frame, whether to release it at once, schedule it at a computed
 * system time, drop it as late, skip ahead in the source, or hold it, and returns that choice as
 * an integer code. decideFrameAction first feeds each new presentation time into the timing
 * helper's two-window cadence tracker. It then measures how early the frame is at the current
 * playback speed, and finally either releases it under the state rules or projects a release time
 * aligned to the detected cadence and snapped to vsync. onEnabled and onDisabled start and stop
 * the timing helper and display listener, and setPlaybackSpeed clears the timing history.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class FrameReleaseController {
    public final VideoFrameRenderer renderer;
    public final FrameTimingHelper frameTiming;
    public boolean enabled;
    /**
     * Picks the immediate-release rule in decideFrameAction, which handles 0 to 3 and throws
     * IllegalStateException for any other value.
     */
    public int state;
    public long initialPositionUs;
    public long lastPositionUs;
    /**
     * While this is set and forceRelease is false, immediate release is blocked and late frames
     * are reported as 3 instead of 2.
     */
    public long joiningDeadlineMs;
    /**
     * Despite the name, this holds microseconds, because onEnabled stores
     * msToUs(elapsedRealtime()).
     */
    public long enabledTimeMs;
    public float playbackSpeed;
    public boolean forceRelease;
    public HandlerClockFactory clock;

    /**
     * Discards all cadence history (both windows, the last frame time and the unsynced count) so
     * the frame rate is re-derived only from frames that arrive after the change.
     */
    public final void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
        FrameTimingHelper frameTiming = this.frameTiming;
        frameTiming.playbackSpeed = playbackSpeed;
        FrameTimeline timeline = frameTiming.timeline;
        timeline.current.reset();
        timeline.candidate.reset();
        timeline.candidateActive = false;
        timeline.lastFrameTimeNs = -9223372036854775807L;
        timeline.unsyncedFrames = 0;
        frameTiming.updateFrameRate();
    }

    /**
     * Can only lower the state, never raise it; e.g. state 3 with limitState(1) becomes 1, while
     * state 0 stays 0.
     */
    public final void limitState(int i) {
        this.state = Math.min(this.state, i);
    }

    /**
     * -9223372036854775807L is Long.MIN_VALUE + 1 and serves throughout as the unset marker for
     * times and positions.
     */
    public FrameReleaseController(Context context, VideoFrameRenderer renderer) {
        this.renderer = renderer;
        this.frameTiming = new FrameTimingHelper(context);
        this.state = 0;
        this.initialPositionUs = -9223372036854775807L;
        this.lastPositionUs = -9223372036854775807L;
        this.joiningDeadlineMs = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = SessionFactory.defaultFactory;
    }

    /**
     * Returns 0 to release now, 1 to release at releaseInfo.releaseTimeNs, 2 or 3 for a late frame
     * (3 while joining), 4 when input was skipped in the source, and 5 to hold the frame.
     * releaseInfo receives how early the frame is in microseconds and, when scheduled, the target
     * system time in nanoseconds.
     */
    public final int decideFrameAction(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long outputStartUs, boolean isLastFrame, FrameReleaseInfo releaseInfo) throws ExoPlaybackException {
        releaseInfo.durationUs = -9223372036854775807L;
        releaseInfo.releaseTimeNs = -9223372036854775807L;
        // The first position seen is kept so that scheduling stays off until playback moves away
        // from it; see the final else branch.
        if (this.initialPositionUs == -9223372036854775807L) {
            this.initialPositionUs = positionUs;
        }
        // Timing history advances once per distinct presentation time, so repeated calls for the
        // same frame do not count it twice.
        if (this.lastPositionUs != presentationTimeUs) {
            FrameTimingHelper frameTiming = this.frameTiming;
            long pendingIndex = frameTiming.pendingFrameIndex;
            // The release time scheduled for the previous new frame becomes the reference point
            // for extrapolation further down.
            if (pendingIndex != -1L) {
                frameTiming.lastFrameIndex = pendingIndex;
                frameTiming.lastReleaseTimeNs = frameTiming.pendingReleaseTimeNs;
            }
            frameTiming.frameIndex += 1L;
            long frameTimeNs = presentationTimeUs * 1000L;
            FrameTimeline frameTimeline = frameTiming.timeline;
            frameTimeline.current.addFrame(frameTimeNs);
            // The current window still matches the cadence, so any candidate window is dropped.
            if (frameTimeline.current.isSynced()) {
                frameTimeline.candidateActive = false;
            } else if (frameTimeline.lastFrameTimeNs != -9223372036854775807L) {
                if (frameTimeline.candidateActive) {
                    FrameTimeline.Window window = frameTimeline.candidate;
                    long frameCount = window.frameCount;
                    boolean lastWasOutlier;
                    if (frameCount == 0L) {
                        lastWasOutlier = false;
                    } else {
                        // Outlier flags form a ring of 15 entries; e.g. frameCount 16 reads slot
                        // 0.
                        int index = (int) ((frameCount - 1L) % 15L);
                        lastWasOutlier = window.outlierFlags[index];
                    }
                    // A candidate whose last frame was an outlier restarts from the previous
                    // frame, as does a freshly started one below.
                    if (lastWasOutlier) {
                        frameTimeline.candidate.reset();
                        frameTimeline.candidate.addFrame(frameTimeline.lastFrameTimeNs);
                    }
                } else {
                    frameTimeline.candidate.reset();
                    frameTimeline.candidate.addFrame(frameTimeline.lastFrameTimeNs);
                }
                frameTimeline.candidateActive = true;
                frameTimeline.candidate.addFrame(frameTimeNs);
            }
            // A candidate that reaches sync replaces the current window, and the old window is
            // reused as the next candidate.
            if (frameTimeline.candidateActive && frameTimeline.candidate.isSynced()) {
                FrameTimeline.Window window2 = frameTimeline.current;
                frameTimeline.current = frameTimeline.candidate;
                frameTimeline.candidate = window2;
                frameTimeline.candidateActive = false;
            }
            frameTimeline.lastFrameTimeNs = frameTimeNs;
            frameTimeline.unsyncedFrames = frameTimeline.current.isSynced() ? 0 : frameTimeline.unsyncedFrames + 1;
            frameTiming.updateFrameRate();
            this.lastPositionUs = presentationTimeUs;
        }
        // Scaled by speed; e.g. presentation 1,100,000, position 1,000,000 and speed 2.0 give
        // 50,000.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / this.playbackSpeed);
        if (this.enabled) {
            // getClass() here acts only as a null check, throwing NullPointerException when the
            // object is null.
            this.clock.getClass();
            // Subtracts the time that passed since the caller sampled elapsedRealtimeUs; e.g.
            // 5,000 elapsed turns 50,000 into 45,000.
            earlyUs -= MediaUtil.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        releaseInfo.durationUs = earlyUs;
        boolean releaseNow;
        // Immediate release is considered only with no joining deadline or when forced. State 0
        // releases when enabled, state 1 always, state 2 once position reaches outputStartUs, and
        // state 3 only when enabled, more than 30 ms late and over 100 ms after enabling.
        if (this.joiningDeadlineMs == -9223372036854775807L || this.forceRelease) {
            int i = this.state;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException();
                        }
                        this.clock.getClass();
                        long sinceEnabledUs = MediaUtil.msToUs(SystemClock.elapsedRealtime()) - this.enabledTimeMs;
                        if (!this.enabled || earlyUs >= -30000L || sinceEnabledUs <= 100000L) {
                            releaseNow = false;
                        } else {
                            releaseNow = true;
                        }
                    } else if (positionUs < outputStartUs) {
                        releaseNow = false;
                    } else {
                        releaseNow = true;
                    }
                } else {
                    releaseNow = true;
                }
            } else {
                releaseNow = this.enabled;
            }
        } else {
            releaseNow = false;
        }
        if (releaseNow) {
            return 0;
        }
        int newState;
        // Scheduling needs the controller enabled and the position moved off its first value;
        // otherwise the frame is held with 5.
        if (this.enabled && positionUs != this.initialPositionUs) {
            this.clock.getClass();
            long nowNs = System.nanoTime();
            FrameTimingHelper frameTiming2 = this.frameTiming;
            long releaseTimeNs = releaseInfo.durationUs * 1000L + nowNs;
            // With a known previous release and a synced window, the release time is extrapolated
            // from it; e.g. last release 1,000,000,000 ns, 2 frames later, 33,333,333 ns mean
            // duration and speedFactor 1 give 1,066,666,666 ns.
            if (frameTiming2.lastFrameIndex != -1L && frameTiming2.timeline.current.isSynced()) {
                FrameTimeline frameTimeline2 = frameTiming2.timeline;
                long frameDurationNs;
                if (frameTimeline2.current.isSynced()) {
                    FrameTimeline.Window window3 = frameTimeline2.current;
                    long matchingFrames = window3.matchingFrames;
                    // Mean duration of matching frames, or 0 when none have been counted.
                    frameDurationNs = matchingFrames == 0L ? 0L : window3.matchingDurationSumNs / matchingFrames;
                } else {
                    frameDurationNs = -9223372036854775807L;
                }
                long expectedNs = frameTiming2.lastReleaseTimeNs + (long) ((frameTiming2.frameIndex - frameTiming2.lastFrameIndex) * frameDurationNs / frameTiming2.speedFactor);
                // The extrapolated time is used only within 20 ms of the clock-based one; a larger
                // gap resets frame counting instead.
                if (Math.abs(releaseTimeNs - expectedNs) <= 20000000L) {
                    releaseTimeNs = expectedNs;
                } else {
                    frameTiming2.frameIndex = 0L;
                    frameTiming2.lastFrameIndex = -1L;
                    frameTiming2.pendingFrameIndex = -1L;
                }
            }
            // Stored as pending so the next new frame promotes it to the extrapolation reference.
            frameTiming2.pendingFrameIndex = frameTiming2.frameIndex;
            frameTiming2.pendingReleaseTimeNs = releaseTimeNs;
            FrameTimingHelper.Listener listener = frameTiming2.vsyncListener;
            // Snapping needs both a known vsync period and a recorded last vsync.
            if (listener != null && frameTiming2.vsyncDurationNs != -9223372036854775807L) {
                long lastVsyncNs = listener.lastVsyncNs;
                if (lastVsyncNs != -9223372036854775807L) {
                    long vsyncDurationNs = frameTiming2.vsyncDurationNs;
                    // Integer division truncates, giving a grid point; e.g. last vsync 0, period
                    // 16,666,667 and release 20,000,000 give 16,666,667, which becomes previous
                    // with next 33,333,334. The nearer one, previous, is chosen, and ties also go
                    // to previous.
                    long nextVsyncNs = (releaseTimeNs - lastVsyncNs) / vsyncDurationNs * vsyncDurationNs + lastVsyncNs;
                    long previousVsyncNs;
                    if (releaseTimeNs <= nextVsyncNs) {
                        previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                    } else {
                        previousVsyncNs = nextVsyncNs;
                        nextVsyncNs = vsyncDurationNs + nextVsyncNs;
                    }
                    // Snap to the closer vsync, shifted by the vsync offset
                    releaseTimeNs = (nextVsyncNs - releaseTimeNs >= releaseTimeNs - previousVsyncNs ? previousVsyncNs : nextVsyncNs) - frameTiming2.vsyncOffsetNs;
                }
            }
            releaseInfo.releaseTimeNs = releaseTimeNs;
            // Recomputed from the snapped time, so the lateness checks below use the final release
            // time.
            long preSampleTimeUs2 = releaseInfo.durationUs = (releaseTimeNs - nowNs) / 1000L;
            // True while a joining deadline is active and release is not forced.
            boolean z8 = this.joiningDeadlineMs != -9223372036854775807L && !this.forceRelease;
            VideoFrameRenderer renderer = this.renderer;
            boolean dropped;
            // Skipping in the source is tried only for frames more than 500 ms late that are not
            // the last frame.
            if (preSampleTimeUs2 < -500000L && !isLastFrame) {
                SampleSource sampleSource = renderer.sampleSource;
                sampleSource.getClass();
                // A nonzero result means input was skipped; the counters updated below depend on
                // whether joining is active.
                int droppedCount = sampleSource.skip(positionUs - renderer.streamOffsetUs);
                if (droppedCount != 0) {
                    if (z8) {
                        FrameDropCounters decoderCounters = renderer.decoderCounters;
                        decoderCounters.skippedInputBuffers += droppedCount;
                        decoderCounters.skippedOutputBuffers += renderer.buffersInCodec;
                    } else {
                        renderer.decoderCounters.droppedToKeyframeCount++;
                        renderer.updateDroppedCounts(droppedCount, renderer.buffersInCodec);
                    }
                    // When resetCodec returns true, the codec is initialized again before the
                    // video sink, if any, is flushed.
                    if (renderer.resetCodec()) {
                        renderer.initCodecIfNeeded();
                    }
                    PlaybackSinks.Sink videoSink = renderer.videoSink;
                    if (videoSink != null) {
                        videoSink.flush(false);
                    }
                    dropped = true;
                } else {
                    dropped = false;
                }
            } else {
                dropped = false;
            }
            if (dropped) {
                return 4;
            }
            long durationUs = releaseInfo.durationUs;
            // More than 30 ms late and not the last frame: reported as late, with 3 while joining
            // and 2 otherwise.
            if (durationUs < -30000L && !isLastFrame) {
                return z8 ? 3 : 2;
            }
            // More than 50 ms early: held with 5; anything in between is scheduled with 1.
            if (durationUs > 50000L) {
                return 5;
            }
            newState = 1;
        } else {
            newState = 5;
        }
        return newState;
    }

    /**
     * Returns true when ready in state 3, clearing any deadline, or while a joining deadline is
     * set and not yet reached. It returns false when no deadline is set, and clears an expired
     * deadline before returning false.
     */
    public final boolean shouldSkipFrame(boolean ready) {
        if (!ready || this.state != 3) {
            if (this.joiningDeadlineMs == -9223372036854775807L) {
                return false;
            }
            this.clock.getClass();
            if (SystemClock.elapsedRealtime() >= this.joiningDeadlineMs) {
                this.joiningDeadlineMs = -9223372036854775807L;
                return false;
            }
        } else {
            this.joiningDeadlineMs = -9223372036854775807L;
        }
        return true;
    }

    /**
     * Stops the timing helper and clears the deadline; the display listener is unregistered and
     * message 3 is sent to the vsync handler only when a display listener exists.
     */
    public final void onDisabled() {
        this.enabled = false;
        this.joiningDeadlineMs = -9223372036854775807L;
        FrameTimingHelper frameTiming = this.frameTiming;
        frameTiming.started = false;
        FrameTimingHelper.DisplayListener displayListener = frameTiming.displayListener;
        if (displayListener != null) {
            displayListener.displayManager.unregisterDisplayListener(displayListener);
            FrameTimingHelper.Listener listener = frameTiming.vsyncListener;
            listener.getClass();
            listener.handler.sendEmptyMessage(3);
        }
        frameTiming.clearSurfaceFrameRate();
    }

    /**
     * Records the enable time in microseconds and restarts frame counting from index 0 with no
     * previous or pending frame.
     */
    public final void onEnabled() {
        this.enabled = true;
        this.clock.getClass();
        this.enabledTimeMs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
        FrameTimingHelper frameTiming = this.frameTiming;
        frameTiming.started = true;
        frameTiming.frameIndex = 0L;
        frameTiming.lastFrameIndex = -1;
        frameTiming.pendingFrameIndex = -1;
        FrameTimingHelper.DisplayListener displayListener = frameTiming.displayListener;
        if (displayListener != null) {
            FrameTimingHelper.Listener listener = frameTiming.vsyncListener;
            listener.getClass();
            listener.handler.sendEmptyMessage(2);
            DisplayManager displayManager = displayListener.displayManager;
            displayManager.registerDisplayListener(displayListener, MediaUtil.createHandler(null));
            // Reads display 0, the default display, right after registering so timing starts from
            // current display values without waiting for a change event.
            FrameTimingHelper.onDisplayChanged(displayListener.this$0, displayManager.getDisplay(0));
        }
        frameTiming.updateSurfaceFrameRate(false);
    }

    /**
     * Output holder for decideFrameAction; both fields are reset to unset at the start of every
     * call.
     */
    public static final class FrameReleaseInfo {
        public long durationUs;
        public long releaseTimeNs;

        public FrameReleaseInfo() {
            this.durationUs = -9223372036854775807L;
            this.releaseTimeNs = -9223372036854775807L;
        }
    }
}
