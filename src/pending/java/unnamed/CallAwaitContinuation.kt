/*
 * Turns the callback-based enqueue of Call into a suspending function that returns the response
 * body bytes. A non-success code or a missing body resumes with an IOException, and coroutine
 * cancellation cancels the call.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.await(): ByteArray {
  return suspendCancellableCoroutine { continuation ->
    enqueue(object : Callback {
      override fun onResponse(call: Call, response: Response) {
        try {
          // The body is read before the status check, so a read error falls to the catch below.
          val body = response.body?.bytes()

          when {
            !response.isSuccessful -> {
              continuation.resumeWithException(IOException("Invalid response ${response.code}"))
            }

            body == null -> {
              continuation.resumeWithException(IOException("No data"))
            }

            else -> {
              continuation.resume(body)
            }
          }
        } catch (e: Exception) {
          continuation.resumeWithException(e)
        }
      }

      override fun onFailure(call: Call, e: IOException) {
        // A failure that follows cancellation is dropped, because the continuation is already
        // cancelled.
        if (continuation.isCancelled) return
        continuation.resumeWithException(e)
      }
    })

    continuation.invokeOnCancellation {
      try {
        cancel()
      } catch (ex: Throwable) {
        //Ignore cancel exception
      }
    }
  }
}
