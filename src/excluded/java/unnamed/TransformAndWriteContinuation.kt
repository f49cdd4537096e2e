/*
 * Holds the state of a suspended dataStore.transformAndWrite call: invokeSuspend stores the
 * result, sets the sign bit of label, and re-enters that call with itself.
 */
package unnamed

class TransformAndWriteContinuation(
    val dataStore: SingleProcessDataStore<Any>,
    continuation: fY
) : fY(continuation) {
    var label: Int = 0
    var result: Any? = null
    var value: Any? = null
    var key: Any? = null
    var store: SingleProcessDataStore<*>? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return dataStore.transformAndWrite(null, null, this)
    }
}
