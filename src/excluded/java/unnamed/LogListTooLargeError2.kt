/*
 * Singleton error case whose string form says log-list.zip is too large.
 */
package unnamed

object LogListTooLargeError2 : z32.cON() {
    override fun toString(): String {
        return "log-list.zip is too large"
    }
}
