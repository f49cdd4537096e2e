/*
 * Measures how long a screen stays engaged and logs that time, with the current screen parameters,
 * as an engagement event. The main constructor stores the component, builds an EngagementTimer on
 * its service and starts the session and last-report clocks now. record then reports the elapsed
 * time, resets the session clock and reschedules the timer.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock

class UserEngagementTracker {
    val listener: Any
    val tracker: Any
    var startTime: Long = 0

    private var lastReportedTime: Long = 0

    constructor(tracker: MeasurementComponent) {
        this.tracker = tracker
        listener = EngagementTimer(this, tracker.service as MeasurementService)
        startTime = SystemClock.elapsedRealtime()
        lastReportedTime = startTime
    }

    constructor() {
        listener = ObjectPool<Any>(6)
        tracker = ObjectPool<Any>(6)
    }

    fun record(
        ignoreDifferenceLimit: Boolean,
        isBackgrounded: Boolean,
        currentTime: Long
    ): Boolean {
        val component = tracker as MeasurementComponent
        component.checkThread()
        component.checkInitialized()

        val service = component.service as MeasurementService
        if (service.isEnabled()) {
            component.settings().lastEngagementTime.set(
                System.currentTimeMillis()
            )
        }

        // The session time difference in milliseconds
        val sessionTimeDiff = currentTime - startTime

        // Short sessions are dropped unless forced: startTime 5000 and currentTime 5600 give 600,
        // so false is returned and startTime stays put, letting time keep adding up.
        if (!ignoreDifferenceLimit && sessionTimeDiff < 1000) {
            component.logger().verbose.log(
                sessionTimeDiff,
                "Screen exposed for less than 1000 ms. Event not sent. time"
            )
            return false
        }

        // Time since the last reported engagement
        var reportedSessionDiff = sessionTimeDiff
        // In the foreground the time is measured from the last report and that mark moves forward;
        // in the background it is the full time since startTime.
        if (!isBackgrounded) {
            reportedSessionDiff = currentTime - lastReportedTime
            lastReportedTime = currentTime
        }
        component.logger().verbose.log(
            reportedSessionDiff,
            "Recording user engagement, ms"
        )

        val bundle = Bundle()
        bundle.putLong("_et", reportedSessionDiff)

        val unrestricted = !service.config.isRestricted()
        ScreenParams.putInto(component.screens().currentScreen(
            unrestricted
        ), bundle, true)

        // Log the engagement event
        if (!isBackgrounded) {
            component.events().logEvent("auto", "_e", bundle)
        }

        // Reset start time to current time.
        startTime = currentTime

        // Cancel the pending timer
        val timer = listener as EngagementTimer
        timer.cancel()

        // And schedule it again.
        timer.schedule(MeasurementFlags.engagementInterval.get(null))
        return true
    }

    companion object {
        fun weightedAverage(w: UserEngagementTracker, l: Long, l1: Long): Long {
            // Returns l when l1 is zero, else a quarter of l plus three quarters of l1, each
            // divided first: l=10 and l1=20 give 2+15=17.
            return if (l1 == 0L) {
                l
            } else {
                (l / 4L) + 3 * (l1 / 4L)
            }
        }
    }
}
