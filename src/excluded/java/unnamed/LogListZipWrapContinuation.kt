/*
 * Keeps the suspended state of LogListZipNetworkDataSource.wrap: a label, a sink slot and the last
 * result. On resume it stores the result, sets the top bit of label with Int.MIN_VALUE and calls
 * wrap again with nulls and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [LogListZipNetworkDataSource.wrap]
 * */
class LogListZipWrapContinuation(
    val self: LogListZipNetworkDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var label = 0

    var sink: RawLogListResult? = null

    var result: Result<Any?>? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return self.wrap(null, null, this)
    }
}
