/*
 * A float state kept in snapshot records. Reads take the record readable for this object, and
 * writes of an unchanged value do nothing. Other writes go into an overwritable record under
 * SnapshotKt.lock, and the snapshot is notified after the lock is released.
 */
package unnamed

open class MutableFloatStateImpl : StateObjectBase(), MutableFloatValue, FlowProvider<Float> {
    lateinit var current: FloatStateRecord

    override val firstStateRecord: ListNode
        get() = current

    /**
     * Keeps the current record only when both sides hold the same float; for example, 1.5 against
     * 2.0 returns null.
     */
    override fun mergeRecords(previous: ListNode, currentRecord: ListNode, appliedRecord: ListNode): ListNode? {
        val currentFloat = currentRecord as FloatStateRecord
        val appliedFloat = appliedRecord as FloatStateRecord
        if (currentFloat.value != appliedFloat.value) return null
        return currentRecord
    }

    override fun prependStateRecord(value: ListNode) {
        current = value as FloatStateRecord
    }

    override var value: Float
        get() = SnapshotKt.readable(current, this).value
        set(newValue) {
            val record = SnapshotKt.current(current)
            // Setting 3f when the record already holds 3f touches no record and sends no
            // notification.
            if (record.value != newValue) {
                val floatStateRecord = current
                val snapshot: Snapshot
                synchronized(SnapshotKt.lock) {
                    // The snapshot is captured inside the lock, so the record write and the later
                    // notification refer to the same snapshot.
                    snapshot = SnapshotKt.currentSnapshot()
                    (SnapshotKt.overwritable(floatStateRecord, this, snapshot, record) as FloatStateRecord).value = newValue
                }

                SnapshotKt.notifyWrite(snapshot, this)
            }
        }

    /**
     * A record holding one float. create copies the value into a new record, and assign copies it
     * from another record.
     */
    class FloatStateRecord(
        @JvmField var value: Float,
    ) : ListNode() {

        override fun assign(source: ListNode) {
            value = (source as FloatStateRecord).value
        }

        override fun create(): ListNode {
            return FloatStateRecord(value)
        }
    }

    override fun toString(): String {
        return "MutableFloatState(value=" + SnapshotKt.current(current).value + ")@" + this.hashCode()
    }

    override fun toFlow(): StatePolicy<Float> {
        return ByteCodec.defaultPolicy
    }
}
