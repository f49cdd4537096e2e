/*
 * Holds the suspended state of awaitFirstRightClickDown: invokeSuspend stores the resumed value,
 * flags label, then re-enters that function with this continuation.
 */
package unnamed

class AwaitRightClickDownContinuation(completion: Continuation2<Any?>?) : InterceptableContinuation(completion) {
    var result: Any? = null

    var label: Int = 0

    var firstDown: ViewHost? = null

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Marks the continuation as resumed
        label = label or Integer.MIN_VALUE
        return ClassNames.awaitFirstRightClickDown(null, this)
    }

}
