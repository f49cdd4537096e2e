/*
 * Declares one query that reports whether an implementer is currently active.
 */
package unnamed

interface Activatable {
    fun isActive(): Boolean
}
