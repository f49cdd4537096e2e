/*
 * Snapshot-aware mutable state. Values live in a chain of StateStateRecord starting at head, and
 * reads take the record readable in the current snapshot. Writes go through a new snapshot under
 * the global lock. The policy decides both when a write is skipped and whether concurrent changes
 * can merge.
 */
package unnamed

open class SnapshotMutableStateImpl<T>(
    value: T,
    override val policy: MutationPolicy<T>
) : StateObjectBase(), SnapshotMutableState<T> {
    var head: StateStateRecord<T> = StateStateRecord(value)

    init {
        // When created inside a thread snapshot, a second record with sequence 1 is chained after
        // head.
        if (SnapshotKt.threadSnapshot.get() != null) {
            val record = StateStateRecord(value)
            record.sequence = 1
            head.next = record
        }
    }

    override fun getFirstRecord(): StateRecord {
        return head
    }

    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? {
        val record1 = previous as StateStateRecord<T>
        val record2 = current as StateStateRecord<T>
        val record3 = applied as StateStateRecord<T>
        val obj = record2.value
        // Merges only when the current and applied values are equivalent, keeping current. A null
        // result reports a conflict.
        return if (!policy.equivalent(obj, record3.value)) {
            null
        } else {
            current
        }
    }

    override fun setFirstRecord(record: StateRecord) {
        head = record as StateStateRecord<T>
    }

    override fun getValue(): T {
        return SnapshotKt.readable(head, this).value
    }

    override fun setValue(value: T) {
        val head = this.head
        val current = SnapshotKt.current(head)

        // Equivalent writes are dropped, so no snapshot is made and nothing is notified.
        if (!policy.equivalent(current.value, value)) {
            val lockObject = SnapshotKt.lock
            val snapshot: Snapshot

            synchronized(lockObject) {
                snapshot = SnapshotKt.newSnapshot()
                SnapshotKt.writeRecord(head, this, snapshot, current).value = value
            }

            // Notifies after the lock is released, passing the snapshot the record was written in.
            SnapshotKt.notifyWrite(snapshot, this)
        }
    }

    override fun toString(): String {
        return "MutableState(value=" + SnapshotKt.current(head).value + ")@" + hashCode()
    }

    class StateStateRecord<T>(
        var value: T
    ) : StateRecord() {
        override fun assign(next: StateRecord) {
            value = (next as StateStateRecord<T>).value
        }

        override fun create(): StateRecord {
            return StateStateRecord(value)
        }
    }
}
