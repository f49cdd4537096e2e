/*
 * Builds one of several values on demand, choosing the branch by type and casting param to
 * whatever that branch needs. The branches give a content resolver, a string read through
 * runWithTimeout, an input connection, installed package names, the result of a delegated factory,
 * user profile flags, and accelerometer and gyroscope readings. If param has the wrong class, the
 * cast throws ClassCastException only when invoke runs, not when the factory is built.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.UserManager
import android.view.inputmethod.BaseInputConnection

class LazyServiceFactory(private val type: Int, private val param: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> (param as Context).contentResolver!!
        1 -> {
            (param as AppComponents).source
            // The result of the timed read falls back to an empty string when it holds no value.
            StringValue(runWithTimeout(StringSource, 1000L).getOrDefault(""))
        }
        2 -> BaseInputConnection((param as ViewWrapper).view, false)
        // Each installed application becomes one InstalledPackage, and a null package name throws.
        3 -> (param as ObjectHolder<PackageManager>).payload
            .getInstalledApplications(128)
            .map { InstalledPackage(it.packageName!!) }
        4 -> (param as DefaultInstanceFactory).invoke()
        5 -> ((param as DelegatingStateWrapper).target as UserManager).run {
            OptionalFlags(
                userProfiles.size,
                isManagedProfile,
                isSystemUser
            )
        }
        else -> (param as RequestContext).reader.run {
            // Any exception inside runCatching, including a null manager reaching the !!, ends in
            // two empty lists through the final fallback.
            val manager = sensorManager as SensorManager?
            runCatching {
                val accelerometer = manager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val gyroscope = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

                // Both readings are submitted before waiting on either of them.
                val accelerometerEvent = try {
                    Success(SensorExecutor.executor.submit(AccelerometerTask(this, accelerometer))!!)
                } catch (e: Throwable) {
                    Failure(e)
                }
                val gyroscopeEvent = try {
                    Success(SensorExecutor.executor.submit(GyroscopeTask(this, gyroscope))!!)
                } catch (e: Throwable) {
                    Failure(e)
                }

                // get blocks until that task finishes. A failed submit or get empties only that
                // sensor's list and leaves the other one as it is.
                val accelerometerLE = when (accelerometerEvent) {
                    is Success -> try {
                        Success(accelerometerEvent.value.get())
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    is Failure -> accelerometerEvent
                }
                val gyroscopeLE = when (gyroscopeEvent) {
                    is Success -> try {
                        Success(gyroscopeEvent.value.get())
                    } catch (e: Throwable) {
                        Failure(e)
                    }
                    is Failure -> gyroscopeEvent
                }

                SensorLists(
                    accelerometerLE.getOrDefault(listOf()),
                    gyroscopeLE.getOrDefault(listOf())
                )
            }.toOutcome().getOrDefault(SensorLists(listOf(), listOf()))
        }
    }
}
