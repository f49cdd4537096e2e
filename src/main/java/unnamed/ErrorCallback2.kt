package unnamed

import java.io.IOException

/** A finished network load: its key, status code, failure, body and response headers. */
interface ErrorCallback2 {
    fun onComplete(key: String?, code: Int, exception: IOException?, reason: ByteArray?, responseHeaders: MutableMap<String, MutableList<String>>?)
}
