/*
 * Turns one HTTP callback into a coroutine result. An I/O failure resumes the continuation with
 * that IOException, a successful response resumes it with the response, and any other response
 * resumes it with an HttpException.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException

class CallbackContinuation(val continuation: CancellableContinuation<Response2>) : HttpCallback {

    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response2) {
        if (response.isSuccessful()) {
            continuation.resume(response)
        } else {
            // Fall back to an empty body so an HttpException can still be built
            val body = response.errorBody ?: ResponseBody.create("", null)
            try {
                continuation.resumeWithException(HttpException(Response3.error<Any>(response.raw, body)))
            } catch (e: IllegalArgumentException) {
                continuation.resumeWithException(e)
            }
        }
    }

}
