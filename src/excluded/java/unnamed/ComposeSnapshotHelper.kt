/*
 * Runs e under the owner's snapshot observer so its state reads are tracked, reusing one listener
 * cached in the node's c.
 */
package unnamed

internal fun <T> T.observeSnapshot(e: () -> Unit) where T : androidx.compose.ui.Modifier.Node, T : ObserverNode {
    val scope = this.c ?: SnapshotObserverListener(this).also { this.c = it }
    requireOwner(this).snapshotObserver.observeReads(
        scope,
        SnapshotObserverListener.OBSERVER_KEY,
        e,
    )
}
