/*
 * A continuation object that keeps store state across suspensions of readDataOrHandleCorruption
 * and re-enters that method when resumed.
 */
package unnamed

@DebugMetadata(
    c = "androidx.datastore.core.SingleProcessDataStore",
    f = "SingleProcessDataStore.kt",
    l = [359, 362, 365],
    m = "readDataOrHandleCorruption",
)
class ReadDataContinuation(
    @JvmField val store: SingleProcessDataStore<Any?>,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var dataStoreRef: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var current: Any? = null

    @JvmField
    var resumeLabel: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // readDataOrHandleCorruption is re-entered with the resumed value in result and the high
        // bit of resumeLabel set.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        SingleProcessDataStore.activeFiles
        return store.readDataOrHandleCorruption(this)
    }
}
