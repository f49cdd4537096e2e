/*
 * Holds one untyped target whose meaning depends on the constructor used: a Context for formatting
 * durations, a ResultHolder for error callbacks, or a collection for an integer max-heap. Every
 * method casts target to the type it needs, so each works only on an instance built with the
 * matching constructor. offer and poll keep the list as a binary max-heap with the largest value
 * at index 0, and formatDuration rounds to whole minutes and joins hours and minutes with narrow
 * and regular no-break spaces.
 */
package unnamed

import android.content.Context
import android.util.SparseArray
import com.ixratia.wheely.R
import kotlin.time.Duration
import kotlin.time.DurationUnit
import org.json.JSONException

class DurationFormatter2 : ResponseCallback {
    @JvmField
    val target: Any?

    constructor(context: Context) {
        target = context
    }

    constructor(resultHolder: ResultHolder?) {
        target = resultHolder
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(id: Int, kind: Int) {
        // Kind 2 yields the ArrayList that offer and poll need, any other kind yields a
        // SparseArray, and id is not read.
        target = when (kind) {
            2 -> ArrayList<Int>()
            else -> SparseArray<Any>(10)
        }
    }

    /**
     * A non-null s becomes a result through WL2.C, and a JSONException thrown there is reported in
     * its place; a null s reports e.
     */
    override fun onError(s: String?, e: Exception?) {
        val resultHolder = target as ResultHolder
        if (s != null) {
            try {
                resultHolder.handleResult(WL2.C(s), null)
            } catch (exception: JSONException) {
                resultHolder.handleResult(null, exception)
            }
        } else {
            resultHolder.handleResult(null, e)
        }
    }

    // Max-heap insert that skips a value equal to the first or last entry
    @Suppress("UNCHECKED_CAST")
    fun offer(i: Int) {
        val ts = target as MutableList<Int>
        if (ts.isNotEmpty()) {
            if (ts[0] == i || ts[ts.size - 1] == i) {
                return
            }
        }

        var idx = ts.size
        ts.add(i)
        while (idx > 0) {
            // This is the parent of idx in a zero-based heap, equal to (idx - 1) / 2; for idx 4 it
            // gives 1.
            val parent = ((idx + 1) ushr 1) - 1
            val key = ts[parent]
            // Parents smaller than i move down one level, and i is written only once, into the
            // slot left free.
            if (i <= key) break
            ts[idx] = key
            idx = parent
        }
        ts[idx] = i
    }

    // Removes every copy of the largest value and returns it
    @Suppress("UNCHECKED_CAST")
    fun poll(): Int {
        val ts = target as MutableList<Int>
        if (ts.size <= 0) {
            androidx.compose.runtime.com9.Z("Set is empty")
        }
        val result = ts[0]
        var s: Int
        // Each pass moves the last element to the root, drops the last slot and sifts down; for
        // [5, 5, 3] the list becomes [5, 3], then [3], and 5 is returned.
        while (ts.isNotEmpty() && ts[0] == result) {
            ts[0] = ts.last()
            ts.removeAt(ts.size - 1)
            s = ts.size
            val half = s ushr 1
            var k = 0
            while (k < half) {
                val key = ts[k]
                // Left child of k, that is 2k + 1; the right child is the next index when it is
                // inside the list.
                val l = (k + 1) * 2 - 1
                val leftKey = ts[l]
                val right = l + 1
                if (right < s) {
                    val rightKey = ts[right]
                    // The larger child is swapped in only when it exceeds the parent; otherwise
                    // heap order already holds and the sift ends.
                    if (rightKey > leftKey) {
                        if (rightKey > key) {
                            ts[k] = rightKey
                            ts[right] = key
                            k = right
                            continue
                        }
                        break
                    }
                }
                if (leftKey > key) {
                    ts[k] = leftKey
                    ts[l] = key
                    k = l
                } else {
                    break
                }
            }
        }
        return result
    }

    fun formatDuration(duration: Duration): String {
        // Adding 30 seconds before integer division rounds to the nearest minute: 89 s gives 1,
        // and 3690 s gives 62, that is 1 hour and 2 minutes.
        val totalMinutes = (duration.toLong(DurationUnit.SECONDS) + 30) / 60
        val hours = (totalMinutes / 60).toInt()

        // Minutes past the hour, rounded up when 30 seconds or more are left over
        val minutes = (totalMinutes % 60).toInt()

        if (hours == 0 && minutes == 0) {
            // Less than half a minute
            return formatMinutes(1)
        } else if (hours == 0 && minutes > 0) {
            return formatMinutes(minutes)
        } else if (hours > 0 && minutes == 0) {
            return "$hours\u202F" + (target as Context).getString(R.string.duration_hours)
        } else if (hours > 0 && minutes > 0) {
            return "$hours\u202F" + (target as Context).getString(R.string.duration_hours) +
                    "\u00A0" + formatMinutes(minutes)
        }

        // Reached only when hours or minutes is negative, which takes a negative duration: -120 s
        // gives totalMinutes -1, so minutes is -1.
        return formatMinutes(1)
    }

    fun formatMinutes(minutes: Int): String {
        return "$minutes\u202F" + (target as Context).getString(R.string.duration_minutes_long)
    }
}
