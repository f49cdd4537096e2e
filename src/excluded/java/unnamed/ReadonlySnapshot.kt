/*
 * A read-only snapshot: it refuses writes, has no write observer, and counts itself plus its
 * nested snapshots, releasing its pinning only when that count drops to zero.
 */
package unnamed

internal class ReadonlySnapshot(
    id: Int,
    invalid: SnapshotIdSet,
    readObserver: ((Any) -> Unit)?
) : Snapshot(id, invalid) {
    override val readObserver: ((Any) -> Unit)? = readObserver
    override val writeObserver: ((Any) -> Unit)?
        get() = null
    override val readOnly: Boolean
        get() = true

    /**
     * Starts at 1 for this snapshot itself; with one nested snapshot it reaches 2 and must drop
     * twice to 0.
     */
    private var nestedCount = 1

    override fun onDispose() {
        // The disposed check makes a repeated dispose decrement the count only once.
        if (!disposed) {
            decrementNestedCount()
            super.onDispose()
        }
    }

    override fun incrementNestedCount() { nestedCount++ }

    override fun decrementNestedCount() {
        if (--nestedCount == 0) releasePinning()
    }

    override fun overwriteUnusedRecordsLocked() {
    }

    override fun validateNotReadonly(state: StateObject) = error("Cannot modify a state object in a read-only snapshot")

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot {
        // The nested snapshot shares this id and invalid set, and gets both read observers merged.
        registerNested(this)
        return NestedReadonlySnapshot(
            id,
            invalid,
            mergedReadObserver(readObserver, this.readObserver, inherited = true),
            this
        )
    }
}
