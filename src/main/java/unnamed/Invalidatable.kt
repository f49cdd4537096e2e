/*
 * A single-method contract for objects that can be told to invalidate.
 */
package unnamed

interface Invalidatable {
    fun invalidate()
}
