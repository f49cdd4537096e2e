/*
 * A subscription that exposes a snapshot, updates keyed by long ids, an active flag and a time in
 * milliseconds, with lifecycle controls.
 */
package unnamed

interface Subscription2 {
    val snapshot: Snapshot
    val updates: LongObjectMap<Selection2>

    val isActive: Boolean

    val timeMillis: Long

    fun subscribe()
        fun unsubscribe()
    fun pause()
    fun reset()
    fun refresh()
}
