package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window
import java.time.Clock
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * In charge of creating a FrameMetrics listener for every resumed Activity, and reporting its
 * frame statistics when the Activity is paused.
 */
object FrameMetricsCollector :
    Application.ActivityLifecycleCallbacks,
    CoroutineScope, FrameListener {
    override val coroutineContext: CoroutineContext =
        G60.Z + lX.b()

    /**
     * Nanoseconds in one millisecond.
     */
    const val NANOS_PER_MILLI = 1000000

    /**
     * Half a millisecond, added to a frame's draw time so that it is rounded to the nearest
     * millisecond bucket.
     */
    const val FRAME_OFFSET = NANOS_PER_MILLI / 2

    /**
     * One listener per resumed Activity, holding a histogram of draw times in whole milliseconds
     * to the count of frames.
     */
    class ActivityFrameListener(val activity: Activity) :
        Window.OnFrameMetricsAvailableListener {
        val lock = Any()

        // Guarded by lock.
        var frameCounts = SparseIntArray()

        override fun onFrameMetricsAvailable(
            window: Window,
            frameMetrics: FrameMetrics,
            dropCountSinceLastInvocation: Int
        ) {
            if (frameMetrics.getMetric(FrameMetrics.FIRST_DRAW_FRAME) == 1L) {
                // Ignore the first frame which is typically large due to initialization.
                return
            }

            val drawTime = frameMetrics.getMetric(FrameMetrics.DRAW_DURATION)

            // Frames with a negative draw duration are not counted.
            if (drawTime >= 0) {
                synchronized(lock) {
                    // Rounds to the nearest millisecond. 16.4 ms gives (16,400,000 + 500,000) /
                    // 1,000,000 = 16, and 16.6 ms gives 17.
                    val slot = ((drawTime + FRAME_OFFSET) / NANOS_PER_MILLI).toInt()
                    // A slot not yet present reads as 0.
                    val value = frameCounts.get(slot) + 1
                    frameCounts.put(slot, value)
                }
            }
        }
    }

    /**
     * Reports the slow and frozen frame counts collected by [listener].
     */
    fun flushFrameStats(listener: ActivityFrameListener) {
        // Take the frame time histogram collected so far
        val histogram: SparseIntArray
        // Swaps in a fresh array under the lock. Callbacks on the handler thread keep filling the
        // new array while the old one is read here without the lock.
        synchronized(listener.lock) {
            histogram = listener.frameCounts
            listener.frameCounts = SparseIntArray()
        }

        var slowFrames = 0
        var frozenFrames = 0
        for (i in 0 until histogram.size()) {
            val key = histogram.keyAt(i)
            val value = histogram.get(key)
            // Thresholds apply to rounded slots. 17 to 700 counts as slow, 701 and up as frozen
            // only, and 16 or less as neither.
            if (key > 700) {
                // Frames taking more than 700ms are counted as frozen.
                frozenFrames += value
            } else if (key > 16) {
                // Frames taking more than 16ms are not meeting the 60Hz refresh goal.
                slowFrames += value
            }
        }

        // Both reports share one timestamp, and a zero count is not reported.
        val timestamp = Timestamp(Clock.systemUTC().instant())
        if (slowFrames > 0) {
            Telemetry.delegate.frameMetrics().recordSlowFrames(
                listener.activity.componentName.flattenToShortString(), slowFrames, timestamp
            )
        }
        if (frozenFrames > 0) {
            Telemetry.delegate.frameMetrics().recordFrozenFrames(
                listener.activity.componentName.flattenToShortString(), frozenFrames, timestamp
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val listener = ActivityFrameListener(activity)
        // A second resume without a pause keeps the existing listener, so it is never registered
        // twice.
        if (listeners.putIfAbsent(activity, listener) == null) {
            activity.window.addOnFrameMetricsAvailableListener(
                listener,
                handler
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Removing the listener before flushing lets a later resume start from an empty histogram.
        val listener = listeners.remove(activity)
        if (listener != null) {
            activity.window
                .removeOnFrameMetricsAvailableListener(listener)
            flushFrameStats(listener)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    /**
     * Handler on a background thread for the frame metrics callbacks.
     */
    val handler: Handler

    /**
     * Keep track of all the listeners set up to wait for activities to be paused.
     */
    val listeners = ConcurrentHashMap<Activity, ActivityFrameListener>()

    override fun register(app: MainApplication) {
        app.registerActivityLifecycleCallbacks(this)

        launch(block = CollectorJob(2, null))
    }

    init {
        // Start the background thread for the frame metrics callbacks.
        val handlerThread =
            HandlerThread("FrameMetricsCollector")
        if (!handlerThread.isAlive) {
            handlerThread.start()
        }
        // Callbacks run on this background thread rather than the UI thread, which is why the
        // histogram is guarded by a lock.
        handler = Handler(handlerThread.looper)
    }
}
