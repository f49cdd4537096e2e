/*
 * Holds frame timing state for a FrameReleaseController. That state is two TimedRingBuffer queues
 * of dimensions and timestamps, a LongQueue of long values, the current and pending dimensions,
 * and a last-timeout time. reset empties the long queue and the timeout, then collapses the timed
 * queues so that only their final entries carry over.
 */
package unnamed;

public final class QueueTracker {
    public final FrameOutput.Callback owner;
    public final FrameReleaseController controller;
    public final FrameReleaseController.FrameReleaseInfo tracker;
    public final TimedRingBuffer<ScaledDimensions> stateStack;
    public final TimedRingBuffer<Long> timestampStack;
    public final LongQueue longStack;
    public ScaledDimensions currentState;
    public ScaledDimensions pendingState;
    public long lastTimeout;
    public long pendingTime;

    public QueueTracker(FrameOutput.Callback owner, FrameReleaseController controller) {
        super();
        this.owner = owner;
        this.controller = controller;
        this.tracker = new FrameReleaseController.FrameReleaseInfo();
        this.stateStack = new TimedRingBuffer<>();
        this.timestampStack = new TimedRingBuffer<>();
        LongQueue queue = new LongQueue();
        // The LongQueue is set up inline as a ring of 16 slots. 16 is already a power of two, so
        // the rounding branch is skipped and mask 15 wraps the indices.
        int capacity = 16;
        if (Integer.bitCount(16) != 1) {
            capacity = Integer.highestOneBit(15) << 1;
        }
        queue.head = 0;
        queue.size = 0;
        queue.data = new long[capacity];
        queue.mask = capacity - 1;
        this.longStack = queue;
        this.currentState = ScaledDimensions.DEFAULT;
        // Marker for an unset time
        this.lastTimeout = -9223372036854775807L;
    }

    /**
     * Empties the long queue by zeroing head and size; the old slots stay in data until they are
     * overwritten.
     */
    public final void reset() {
        this.longStack.head = 0;
        this.longStack.size = 0;
        this.lastTimeout = -9223372036854775807L;
        // Polls until one timestamp remains, then puts that last one back under 0L so it outlives
        // the reset.
        if (this.timestampStack.size() > 0) {
            boolean x = this.timestampStack.size() > 0;
            CommonUtils2.checkState(x);
            while (this.timestampStack.size() > 1) {
                this.timestampStack.poll();
            }
            Long value = (Long)this.timestampStack.poll();
            value.getClass();
            this.timestampStack.put(0L, value);
        }
        // A pending state that is already waiting takes precedence, and the queued states are
        // dropped. Otherwise the last queued state, if there is one, becomes the pending state.
        if (this.pendingState != null) {
            this.stateStack.clear();
        } else if (this.stateStack.size() > 0) {
            boolean x = this.stateStack.size() > 0;
            CommonUtils2.checkState(x);
            while (this.stateStack.size() > 1) {
                this.stateStack.poll();
            }
            ScaledDimensions poll = (ScaledDimensions)this.stateStack.poll();
            poll.getClass();
            this.pendingState = poll;
        }
    }
}
