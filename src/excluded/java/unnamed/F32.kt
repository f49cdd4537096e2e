/*
 * Singleton whose toString reports that log-list.zip holds an oversized log-list.sig.
 */
package unnamed

object F32 : z32.cON() {
    override fun toString(): String = "log-list.zip contains too large log-list.sig file"
}
