/*
 * A MutableSnapshot whose write observer is built from the registered write observers. It cannot
 * be entered, exited or applied directly; instead it hands out nested read-only or mutable
 * snapshots, each given the next id taken under lock.
 */
package unnamed

internal class GlobalSnapshot(id: Int, invalid: SnapshotIdSet) :
    MutableSnapshot(id, invalid, null, globalWriteObserver()) {

    override fun dispose() {
        synchronized(lock) {
            // handle is set to -1 after release, so a second dispose does nothing.
            if (this.handle >= 0) {
                release(this.handle)
                this.handle = -1
            }
        }
    }

    override fun enter() {
        reportUnsupported()
    }

    override fun exit() {
        reportUnsupported()
    }

    override fun onLeave() {
        ignore()
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        return takeNewSnapshot(
            NewSnapshotBlock({ invalid: SnapshotIdSet ->
                val snapshotId = synchronized(lock) { nextSnapshotId++ }
                // The id was taken and incremented under lock, so two concurrent calls here get
                // different ids.
                ReadonlySnapshot(snapshotId, invalid, readObserver)
            }, 1),
        ) as Snapshot
    }

    /**
     * Always throws; the global snapshot is advanced elsewhere, never applied.
     */
    override fun openSnapshot(): ApplyResult {
        throw IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")
    }

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?,
    ): MutableSnapshot {
        return takeNewSnapshot(
            NewSnapshotBlock({ invalid: SnapshotIdSet ->
                val snapshotId = synchronized(lock) { nextSnapshotId++ }
                MutableSnapshot(snapshotId, invalid, readObserver, writeObserver)
            }, 1),
        ) as MutableSnapshot
    }
}

/************************** Change Observers **************************/

private fun globalWriteObserver(): (Any) -> Unit = synchronized(lock) {
    // With exactly one observer, that observer is returned as is; with none or several, a lambda
    // calls each in list order, doing nothing when the list is empty.
    val observers = writeObservers
    observers.singleOrNull() ?: fun(state: Any) {
        for (i in observers.indices) {
            observers[i](state)
        }
    }
}
