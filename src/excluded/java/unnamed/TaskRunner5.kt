/*
 * A zero-argument function whose kind selects one of three jobs on its argument. Kind 0 probes
 * device info from AppComponents.appStartup under a 1000 ms timeout. Kind 1 checks whether a
 * PopupHostLayout is ready. Any other kind inflates raw DEFLATE bytes, which have no zlib header
 * because the Inflater is created with nowrap.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream
import kotlin.jvm.internal.Lambda

class TaskRunner5(
    val kind: Int,
    val argument: Any,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return invoke_0()
            }
            1 -> {
                return invoke_1()
            }
            else -> {
                return invoke_2()
            }
        }
    }

    private fun invoke_0(): Any {
        val appStartup = (argument as AppComponents).appStartup
        val value = ErrorReporter.runWithTimeout(DeviceInfoProbe(2, appStartup), 1000L).getOrDefault("")
        return ResultHolder(value)
    }

    private fun invoke_1(): Any {
        val popup = argument as PopupHostLayout
        val coordinates = PopupHostLayout.parentCoordinatesOf(popup)
        // True only when the parent coordinates exist and are attached, and the popup content size
        // is known.
        return (if (coordinates == null || !coordinates.isAttached()) null else coordinates) != null &&
            popup.popupContentSize != null
    }

    private fun invoke_2(): Any {
        val inflater = Inflater(true)
        try {
            return InflaterInputStream(
                ByteArrayInputStream(argument as ByteArray),
                inflater
            ).use { it.readBytes() }
        } finally {
            // Frees the inflater's native state even if reading throws. Closing the stream does
            // not end an Inflater that the caller passed in.
            inflater.end()
        }
    }
}
