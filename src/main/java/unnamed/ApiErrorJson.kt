package unnamed

import kotlinx.serialization.json.Json
import okhttp3.HttpUrl

/** Json for error bodies: keys the models don't name are skipped. */
val json: Json = Json { ignoreUnknownKeys = true }

/** A 5xx status is the server's fault. */
fun Int.isServerIssue(): Boolean = this in 500..599

/** The request path that error reports carry, e.g. "/v6/orders/1". */
fun HttpUrl.pathOf(): String = encodedPath
