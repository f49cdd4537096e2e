/*
 * Re-entry continuation for AsyncTypefaceCache.runCached. On resume it stores the result, sets
 * label's sign bit while keeping its other bits, then calls runCached again with itself.
 */
package unnamed

class RunCachedContinuation(
    val owner: AsyncTypefaceCache,
    continuation: InterceptableContinuation?,
) : InterceptableContinuation(continuation) {

    var result: Any? = null
    var label = 0
    var key: Key? = null
    var cache: AsyncTypefaceCache? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.runCached(null, null, null, this)
    }

}
