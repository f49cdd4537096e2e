package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import unnamed.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object EtagFetcher {

	@JvmStatic
	suspend fun fetchEtag(client: OkHttpClient, url: HttpUrl): String? {
		val request = Request.Builder()
				.method("HEAD", null)
				.url(url)
				.tag(fz.h)
				.build()
		val call = client.newCall(request)
		// Cancelling the coroutine also cancels the enqueued call, so no request keeps running
		// after the caller gives up.
		val response = suspendCancellableCoroutine<Response> { continuation ->
			call.enqueue(ContinuationCallback(continuation))
			continuation.invokeOnCancellation { call.cancel() }
		}
		// The response is always closed; null comes back when the server sends no ETag header.
		return response.use { it.header("ETag") }
	}
}
