/*
 * Holds a named zero integer, inlined at compile time wherever used.
 */
package unnamed

object Constants3 {
    public const val ZERO: Int = 0
}
