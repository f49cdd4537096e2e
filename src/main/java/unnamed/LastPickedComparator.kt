/*
 * Sorts PreviousContact values newest-first by comparing their lastPicked epoch milliseconds in
 * swapped order.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact

/** Orders contacts by their last-picked value, descending. */
class LastPickedComparator<T> : Comparator<Any?> {
    /**
     * First at 2000 ms and second at 1000 ms give compareValues(1000, 2000) < 0, so first sorts
     * earlier; a null or other type fails the cast.
     */
    override fun compare(first: Any?, second: Any?): Int =
            compareValues(
                    (second as PreviousContact).lastPicked.value.toEpochMilli(),
                    (first as PreviousContact).lastPicked.value.toEpochMilli()
            )
}
