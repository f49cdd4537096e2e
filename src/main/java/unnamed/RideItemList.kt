/*
 * An ArrayList of RideItem created with a preset capacity and tagged EmptyMarker12, whose
 * contains, indexOf, lastIndexOf and remove overrides only delegate to ArrayList.
 */
package unnamed

import java.util.ArrayList

class RideItemList(capacity: Int) : ArrayList<RideItem>(capacity), EmptyMarker12 {

    operator override fun contains(element: RideItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: RideItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: RideItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: RideItem): Boolean {
        return super.remove(element)
    }
}
