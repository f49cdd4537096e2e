/*
 * A suspend block that wraps the zip stream in a LimitedInputStream given 1,048,576 (1024 × 1024)
 * and returns what readAllBytes reads from it.
 */
package unnamed

import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation

class ReadZipContinuation(val stream: ZipInputStream, completion: Continuation<Any?>?) : SuspendFunctionBlock(1, completion), (Continuation<*>) -> Any? {
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ReadZipContinuation(stream, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(completion: Continuation<*>): Any? {
        // Each call gets a fresh instance from create, bound to the given completion but sharing
        // this stream, and runs its body at once.
        return (create(completion) as ReadZipContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val limitedStream = LimitedInputStream(stream, 1024L * 1024)
        return readAllBytes(limitedStream)
    }
}
