/*
 * Tracks playback position for an AudioTrack. A state number sets sleepDurationUs, and state 0
 * also resets the frame and time baselines. The nested AudioTimestampState holds the track, a
 * reusable AudioTimestamp and frame counters.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class PlaybackPositionTracker {
    public long baseFramePosition;
    public long baseNanoTime;
    public long lastSamplePosition;
    public long sleepDurationUs;
    public int state;

    public final AudioTimestampState timestampState;

    public static final class AudioTimestampState {

        public final AudioTrack audioTrack;

        public final AudioTimestamp audioTimestamp = new AudioTimestamp();

        public long framePosition;

        public long lastFramePosition;

        public long positionOffset;

        public long timestampNanos;

        public boolean pending;

        public AudioTimestampState(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
        }
    }

    public PlaybackPositionTracker(AudioTrack audioTrack) {
        this.timestampState = new AudioTimestampState(audioTrack);
        // reset must come after timestampState is assigned, because reset does nothing while that
        // field is null.
        reset();
    }

    public final void reset() {
        if (this.timestampState != null) {
            setState(0);
        }
    }

    public final void setState(int i) {
        this.state = i;
        switch (i) {
            case 0:
                this.baseFramePosition = 0L;
                this.lastSamplePosition = -1L;
                // Dividing nanoTime by 1000 keeps the base time in microseconds, the same unit as
                // sleepDurationUs.
                this.baseNanoTime = System.nanoTime() / 1000;
                // States 0 and 1 use 10 ms, states 2 and 3 use 10 s, and state 4 uses 500 ms. Any
                // other value throws, but state has already been overwritten with it.
                this.sleepDurationUs = 10000L;
                return;
            case 1:
                this.sleepDurationUs = 10000L;
                return;
            case 2:
            case 3:
                this.sleepDurationUs = 10000000L;
                return;
            case 4:
                this.sleepDurationUs = 500000L;
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
