/*
 * Wraps a parent snapshot, or whichever snapshot is current at each call, adding its own merged
 * read and write observers. Queries and writes such as apply, recordModified and writeCount go to
 * currentSnapshot(), while the observer getters return the wrapper's merged observers. Nested
 * snapshots receive those observers; when mergeParentObservers is false, the nested snapshot is
 * wrapped again so the observers sit outside it. Setting ids, invalid ids or modified states, and
 * nested activation tracking, are rejected through SnapshotErrors.unsupported().
 */
package unnamed

/**
 * Snapshot that forwards its work to [parent], or to the current global snapshot when there is none,
 * while adding its own read and write observers.
 */
class SnapshotWrapper(
    val parent: ParentSnapshot?,
    readObserver: ((Any) -> Unit)?,
    writeObserver: ((Any) -> Unit)?,
    val mergeParentObservers: Boolean,
    val ownsParent: Boolean
) : ParentSnapshot(
    0,
    SnapshotIds.EMPTY,
    Snapshots.mergedReadObserver(
        readObserver,
        parent?.readObserver() ?: Snapshots.current.get().baseReadObserver,
        mergeParentObservers
    ),
    Snapshots.mergedWriteObserver(
        writeObserver,
        parent?.writeObserver() ?: Snapshots.current.get().baseWriteObserver
    )
) {

    /**
     * Starts as the merged observer built in the constructor; snapshotReadObserver() and
     * readObserver() both return it.
     */
    var currentReadObserver: ((Any) -> Unit)? = baseReadObserver

    var currentWriteObserver: ((Any) -> Unit)? = baseWriteObserver

    /**
     * Records the thread that constructed the wrapper, captured once.
     */
    val threadId: Long = ThreadIds.current()

    override fun snapshotReadObserver(): ((Any) -> Unit)? = currentReadObserver

    override fun invalidIds(): SnapshotIds = currentSnapshot().invalidIds()

    override fun snapshotId(): Int = currentSnapshot().snapshotId()

    override fun dispose() {
        disposed = true
        // Disposes the parent only when this wrapper owns it, as the wrappers made by
        // takeNestedMutableSnapshot do.
        if (ownsParent) {
            parent?.dispose()
        }
    }

    override fun hasPendingChanges(): Boolean = currentSnapshot().hasPendingChanges()

    override fun writeCount(): Int = currentSnapshot().writeCount()

    override fun writeObserver(): ((Any) -> Unit)? = currentWriteObserver

    override fun nestedActivated() {
        SnapshotErrors.unsupported()
    }

    override fun nestedDeactivated() {
        SnapshotErrors.unsupported()
    }

    override fun notifyObjectsInitialized() {
        currentSnapshot().notifyObjectsInitialized()
    }

    override fun recordModified(state: TrackedState) {
        currentSnapshot().recordModified(state)
    }

    override fun setSnapshotId(id: Int) {
        SnapshotErrors.unsupported()
    }

    override fun setInvalidIds(ids: SnapshotIds) {
        SnapshotErrors.unsupported()
    }

    override fun setWriteCount(count: Int) {
        currentSnapshot().setWriteCount(count)
    }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): BaseSnapshot {
        val mergedReadObserver = Snapshots.mergedReadObserver(readObserver, currentReadObserver, true)
        // Without merging, the nested snapshot is taken with no read observer, and an observing
        // snapshot around it carries the merged observer.
        return if (!mergeParentObservers) {
            Snapshots.observingSnapshot(currentSnapshot().takeNestedSnapshot(null), mergedReadObserver, true)
        } else {
            currentSnapshot().takeNestedSnapshot(mergedReadObserver)
        }
    }

    override fun apply(): ApplyResult = currentSnapshot().apply()

    override fun modifiedStates(): ObjectSet<TrackedState>? = currentSnapshot().modifiedStates()

    override fun readObserver(): ((Any) -> Unit)? = currentReadObserver

    override fun setModifiedStates(states: ObjectSet<TrackedState>?) {
        SnapshotErrors.unsupported()
    }

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): ParentSnapshot {
        val mergedReadObserver = Snapshots.mergedReadObserver(readObserver, currentReadObserver, true)
        val mergedWriteObserver = Snapshots.mergedWriteObserver(writeObserver, currentWriteObserver)
        return if (!mergeParentObservers) {
            val nested = currentSnapshot().takeNestedMutableSnapshot(null, mergedWriteObserver)
            // The new wrapper owns nested, so disposing the wrapper also disposes the nested
            // snapshot.
            SnapshotWrapper(nested, mergedReadObserver, mergedWriteObserver, false, true)
        } else {
            currentSnapshot().takeNestedMutableSnapshot(mergedReadObserver, mergedWriteObserver)
        }
    }

    /**
     * With no parent, the global current snapshot is looked up again on every call, so delegation
     * follows whichever snapshot is current at that moment.
     */
    fun currentSnapshot(): ParentSnapshot = parent ?: Snapshots.current.get()
}
