/*
 * Holds the state that loader.runItems keeps between suspensions, such as the loop indices, the
 * font list and the last result. invokeSuspend stores the resumed value and then calls runItems
 * again with this object.
 */
package unnamed

class AsyncFontLoadContinuation(
    val loader: ItemChainRunner,
    completion: InterceptableContinuation?
) : InterceptableContinuation(completion) {
    lateinit var fontFamily: LoadableFont
    var outerIndex = 0
    var innerIndex = 0
    var fonts: List<Any?>? = null
    var result: Any? = null
    var label = 0
    var owner: ItemChainRunner? = null

    override fun invokeSuspend(result: Any?): Any? {
        // Sets the top bit of label and keeps its lower bits unchanged.
        label = label or Integer.MIN_VALUE
        this.result = result
        return loader.runItems(this)
    }
}
