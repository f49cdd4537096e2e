/*
 * Holds one volatile activity reference and a duplicate-free observer set.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

class StateHolder6 {
    @Volatile
    @JvmField
    var activity: BaseActivity? = null

    @JvmField
    val observers = CopyOnWriteArraySet<Any>()
}
