/*
 * Resumes HttpUriFetcher.executeNetworkRequest after a suspension. invokeSuspend stores the
 * resumed value in result, sets the sign bit of label and calls that method again with this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HttpFetchContinuation(
    private val fetcher: HttpUriFetcher,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val companion = HttpUriFetcher.Companion
        return fetcher.executeNetworkRequest(null, this)
    }
}
