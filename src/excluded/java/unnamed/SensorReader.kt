/*
 * Collects a bounded batch of sensor events on the calling thread. collectSensorEvents registers a
 * SensorListener that shares a CountDownLatch of eventCount and an event list. It then blocks
 * until the latch reaches zero or timeoutMs passes, unregisters, and returns the list.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SensorReader {
    val sensorManager: Any?
    val cache: Any?

    constructor() {
        this.sensorManager = LinkedHashMap<Any?, Any?>()
        this.cache = LinkedHashMap<Any?, Any?>()
    }

    constructor(sensorManager: SensorManager?, cache: CachedPainterNode) {
        this.sensorManager = sensorManager
        this.cache = cache
    }

    companion object {
        @JvmStatic
        fun collectSensorEvents(
            reader: SensorReader,
            sensor: Sensor?,
            eventCount: Int,
            timeoutMs: Long,
            samplingRatePeriod: Int
        ): List<SensorEvent?> {

            // A null sensor or manager returns an empty list without registering anything.
            if (sensor != null) {
                val sensorManager = reader.sensorManager as SensorManager?
                if (sensorManager != null) {
                    // An eventCount of zero lets await return at once; a negative count makes
                    // CountDownLatch throw IllegalArgumentException.
                    val latch = CountDownLatch(eventCount)
                    val events: MutableList<SensorEvent?> = LinkedList<SensorEvent?>()

                    val listener = SensorListener(latch, events)

                    sensorManager.registerListener(listener, sensor, samplingRatePeriod)
                    try {
                        // A timeout is not reported, so fewer than eventCount events may be
                        // returned.
                        latch.await(timeoutMs, TimeUnit.MILLISECONDS)
                    } catch (e: InterruptedException) {
                        // Returns whatever was collected so far.
                    }
                    // This runs after a timeout or an interruption alike.
                    sensorManager.unregisterListener(listener)
                    return events
                }
            }
            return emptyList()
        }
    }
}
