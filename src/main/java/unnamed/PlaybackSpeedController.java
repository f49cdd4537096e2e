/*
 * Keeps live-offset bounds and speed limits and derives the offset currently aimed at.
 * updateAdjustedOffset clamps the target into the configured bounds and resets the adjustment
 * timing fields, but only when the result differs from the stored one. The value
 * -9223372036854775807L marks every unset offset or time.
 */
package unnamed;

/**
 * Holds live offset targets and playback speed bounds.
 */
public final class PlaybackSpeedController {
    public final long minTargetOffset;
    public final long maxTargetOffset;
    public long targetLiveOffset;
    public long minPossibleOffset;
    public long maxPossibleOffset;
    public long maxAllowedOffset;
    public float minSpeed;
    public float maxSpeed;
    public float targetSpeed;
    public long lastAdjustTime;
    public long currentOffset;
    public long adjustedOffset;
    public long lastAdjustment;
    public long lastUpdateTime;

    public PlaybackSpeedController(long minTargetOffset, long maxTargetOffset) {
        this.minTargetOffset = minTargetOffset;
        this.maxTargetOffset = maxTargetOffset;
        this.targetLiveOffset = -9223372036854775807L;
        this.minPossibleOffset = -9223372036854775807L;
        this.maxPossibleOffset = -9223372036854775807L;
        this.maxAllowedOffset = -9223372036854775807L;
        // Speeds default to a 0.97 to 1.03 range around a target of 1.0.
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.targetSpeed = 1.0f;
        this.lastAdjustTime = -9223372036854775807L;
        this.currentOffset = -9223372036854775807L;
        this.adjustedOffset = -9223372036854775807L;
        this.lastAdjustment = -9223372036854775807L;
        this.lastUpdateTime = -9223372036854775807L;
    }

    public final void updateAdjustedOffset() {
        long offset = this.targetLiveOffset;
        long limit;
        if (offset != -9223372036854775807L) {
            // A set minPossibleOffset wins outright and skips both bounds below.
            limit = this.minPossibleOffset;
            if (limit == -9223372036854775807L) {
                // Example: target 5000 with maxPossibleOffset 8000 and maxAllowedOffset 6000 is
                // raised to 8000, then capped at 6000.
                long lowerBound = this.maxPossibleOffset;
                if (lowerBound != -9223372036854775807L && offset < lowerBound) {
                    offset = lowerBound;
                }
                limit = this.maxAllowedOffset;
                if (limit == -9223372036854775807L || offset <= limit) {
                    limit = offset;
                }
            }
        } else {
            limit = -9223372036854775807L;
        }
        // Resetting only on change keeps the adjustment history when repeated calls produce the
        // same offset.
        if (this.currentOffset != limit) {
            this.currentOffset = limit;
            this.adjustedOffset = limit;
            this.lastAdjustment = -9223372036854775807L;
            this.lastUpdateTime = -9223372036854775807L;
            this.lastAdjustTime = -9223372036854775807L;
        }
    }
}
