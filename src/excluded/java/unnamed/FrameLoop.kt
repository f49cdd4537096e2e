/*
 * Runs queued tasks on the UI thread in slices that fit into display frames. invoke queues a task
 * and posts this runnable; run executes tasks from the head of the queue until one reports more
 * work or the frame's time is spent, then asks the Choreographer for the next frame. doFrame
 * records that frame's time and posts run again. The scheduled flag keeps at most one post or
 * frame callback outstanding. start must be called first, because run and doFrame both stop when
 * running is false, and frameIntervalNanos is shared by every instance.
 */
package unnamed

import android.view.Choreographer
import android.view.Display
import android.view.View
import kotlin.math.max

/**
 * A "loop" that runs tasks on successive animation frames.
 */
class FrameLoop(private val view: View) : FrameScheduler, Activatable, Runnable, Choreographer.FrameCallback {
    override fun invoke(frameCallback: TaskQueue.Task) {
        pendingCallbacks.add(frameCallback)
        // Only the first task queued after the loop went idle posts run; later tasks wait in the
        // queue for that run.
        if (!scheduled) {
            scheduled = true
            view.post(this)
        }
    }

    override fun discard() {}

    override fun start() {
        running = true
    }

    override fun stop() {
        running = false
        view.removeCallbacks(this)
        choreographer.removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) {
            return
        }
        lastFrameTimeNanos = frameTimeNanos
        view.post(this)
    }

    internal val pendingCallbacks =
        MutableVector(arrayOfNulls<Listener>(16))
    private val choreographer = Choreographer.getInstance()
    private var lastFrameTimeNanos: Long = 0
    private var running: Boolean = false
    private var scheduled: Boolean = false

    init {
        // Computed only by the first instance created; e.g. a 120 Hz display gives 1000000000 /
        // 120 = 8333333 ns, and a 24 Hz display falls back to 60 Hz, giving 16666666 ns.
        if (frameIntervalNanos == 0L) {
            // Falls back to 60 Hz when the display rate is unknown or below 30 Hz
            val display: Display? = view.display
            var refreshRate = 60f
            if (!view.isInEditMode && display != null) {
                val displayRefreshRate = display.refreshRate
                if (displayRefreshRate >= 30f) {
                    refreshRate = displayRefreshRate
                }
            }
            frameIntervalNanos = (1000000000 / refreshRate).toLong()
        }
    }

    override fun run() {
        val callbacks = pendingCallbacks
        // Clearing scheduled lets the next invoke post again; any tasks left in the queue wait for
        // that post.
        if (callbacks.isEmpty() || !scheduled || !running || view.windowVisibility != View.VISIBLE) {
            scheduled = false
            return
        }

        // Tasks run while time is left in the current frame; the rest waits for the next one
        val deadline = FrameDeadline(lastFrameTimeNanos + frameIntervalNanos)
        var hasMore = false
        while (callbacks.isNotEmpty() && !hasMore) {
            // Before the first doFrame, lastFrameTimeNanos is 0, so the deadline has long passed,
            // remaining is 0 and this run only requests a frame callback.
            val remaining = deadline.remainingNanos()
            hasMore = if (remaining > 0) {
                val cb = callbacks.content[0] as Listener
                // execute returns true when the task needs more time; the task then stays at the
                // head and the loop ends.
                cb.execute(deadline)
            } else {
                true
            }
            if (!hasMore) {
                callbacks.removeAt(0)
            }
        }

        if (hasMore) {
            choreographer.postFrameCallback(this)
        } else {
            scheduled = false
        }
    }

    companion object {
        internal var frameIntervalNanos = 0L
    }

    class FrameDeadline(val deadlineNanos: Long) {
        /**
         * Never negative, so a missed deadline reads as 0.
         */
        fun remainingNanos() = max(0L, deadlineNanos - System.nanoTime())
    }

}
