/*
 * Runs one deferred operation chosen by kind: 0 executes a Command, 1 compiles a case-insensitive
 * Pattern or returns null, 2 calls L on a back dispatcher, 3 packs a point, and any other kind
 * copies a LocationManager's provider list.
 */
package unnamed

import android.location.LocationManager
import androidx.activity.OnBackPressedDispatcher
import java.util.regex.Pattern

class DeferredAction2(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as Command).execute()
            Unit
        }

        1 -> {
            val regex = (target as PatternSource).pattern
            if (regex != null) Pattern.compile(regex, Pattern.CASE_INSENSITIVE) else null
        }

        2 -> {
            (target as OnBackPressedDispatcher).L()
            Unit
        }

        3 -> {
            val point = target as PointHolder
            val packed = PackingUtils.pack(point.x, point.y)
            PackedPoint(packed)
        }

        else -> {
            // The !! operators throw NullPointerException when the service or its provider list is
            // null.
            val manager = (target as LocationSource).service as LocationManager?
            val allProviders = manager!!.allProviders!!
            CollectionHelpers.copyOf(allProviders)
        }
    }
}
