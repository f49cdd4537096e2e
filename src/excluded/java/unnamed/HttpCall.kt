/*
 * Contract for one HTTP request, run either synchronously through execute or asynchronously
 * through enqueue with a callback, with cancellation and timeout access.
 */
package unnamed

import java.io.IOException

interface HttpCall : Cloneable {
    fun cancel()

    @Throws(IOException::class)
    fun execute(): HttpResponse

    fun isCanceled(): Boolean

    fun request(): HttpRequest

    fun timeout(): IoTimeout

    fun enqueue(callback: HttpCallback)

    /**
     * Factory interface for creating [HttpCall] instances.
     */
    fun interface Factory {
        fun newCall(request: HttpRequest): HttpCall
    }
}
