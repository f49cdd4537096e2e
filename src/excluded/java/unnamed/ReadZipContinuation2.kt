/*
 * Continuation for owner.readZip. Its fields keep readZip's locals across a suspension.
 * invokeSuspend stores the resumed result, marks label and calls readZip again with this object,
 * so the function can carry on from the step recorded in label.
 */
package unnamed

import java.io.Closeable
import java.util.zip.ZipInputStream

internal class ReadZipContinuation2(
    val owner: LogListZipNetworkDataSource,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var closeable: Closeable? = null
    var source: LogListZipNetworkDataSource? = null
    var entry: ObjectRef<Any?>? = null
    var previousEntry: ObjectRef<Any?>? = null
    var zipStream: ZipInputStream? = null
    var entries: Iterator<*>? = null
    var nextEntry: ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells readZip that it is being resumed.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.readZip(null, this)
    }
}
