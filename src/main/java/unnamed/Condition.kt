/*
 * A single check that reports whether some condition currently holds.
 */
package unnamed

interface Condition {
    fun isMet(): Boolean
}
