/*
 * Holds a listener, a lock object and an untyped item list, all of them publicly mutable.
 */
package unnamed

class SynchronizedRegistry<T> {
    var listener: Invalidatable? = null
    var lock: Any = Any()
    val items: ArrayList<Any?> = ArrayList()
}
