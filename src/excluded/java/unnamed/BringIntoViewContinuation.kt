/*
 * Keeps the state of a suspended bringIntoView call on owner: the fields hold values saved across
 * a suspension and label holds the resume point. invokeSuspend stores the delivered value, sets
 * label's sign bit while keeping its other bits, and re-enters owner.bringIntoView with this
 * continuation.
 */
package unnamed

@DebugInfo(
    c = "androidx.compose.foundation.relocation.BringIntoViewRequesterImpl",
    f = "BringIntoViewRequester.kt",
    l = [116],
    m = "bringIntoView",
)
class BringIntoViewContinuation(
    @JvmField val owner: ObserverList,
    completion: ContinuationImplBase?,
) : ContinuationImplBase(completion) {
    @JvmField
    var index = 0

    @JvmField
    var request: PendingRequest? = null

    @JvmField
    var size = 0

    @JvmField
    var items: Array<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.bringIntoView(null, this)
    }
}
