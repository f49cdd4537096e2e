/*
 * Holds two arrays of equal length i, slots and handlers, plus a count starting at zero.
 */
package unnamed

class SlotStorage(i: Int, context: TaskContext) {
    val _owner = context
    val _slots: Array<Any?> = arrayOfNulls(i)
    var _count: Int = 0
    val _observers: Array<EventHandler4<Any>?> = arrayOfNulls(i)
}
