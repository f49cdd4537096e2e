/*
 * Holds a shared callback that accepts a SyncHolder and ignores it.
 */
package unnamed

object ActionHolder {
    val ACTION: (SyncHolder) -> Unit = {}
}
