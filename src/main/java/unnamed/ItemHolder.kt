/*
 * Holds a mutable, directly exposed list of Tickable items.
 */
package unnamed

import java.util.ArrayList

class ItemHolder {
    @JvmField
    val items = ArrayList<Tickable>()
}
