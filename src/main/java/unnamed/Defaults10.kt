/*
 * Holds a shared default index constant whose value is zero.
 */
package unnamed

object Defaults10 {
    const val DEFAULT_INDEX = 0
}
