/*
 * Holds the spilled locals and label of a suspended readAndInit call on owner, and calls
 * readAndInit again with itself when resumed.
 */
package unnamed

import java.io.Serializable

class ReadAndInitContinuation(
    val owner: SingleProcessDataStore<Any?>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var spilledStore: SingleProcessDataStore<*>? = null
    var spilledRef: Serializable? = null
    var spilledResult: Any? = null
    var spilledState: Ds2? = null
    var iterator: Iterator<*>? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this object as a resumed continuation, so readAndInit
        // continues from the stored label.
        label = label or Integer.MIN_VALUE
        return owner.readAndInit(this)
    }
}
