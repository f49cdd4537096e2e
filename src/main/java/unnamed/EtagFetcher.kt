package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object EtagFetcher {

	@JvmStatic
	suspend fun fetchEtag(client: OkHttpClient, url: HttpUrl): String? {
		val request = Request.Builder()
				.method("HEAD", null)
				.url(url)
				.tag(AuthTag::class.java, AuthTag()) // the first commit's tag is a lost static (fz.h); read as the default AuthTag, which authorizes as an untagged request does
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
