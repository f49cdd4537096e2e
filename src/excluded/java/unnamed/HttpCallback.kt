/*
 * Receives the outcome of an HTTP call: a response, which may itself throw IOException, or an
 * IOException failure.
 */
package unnamed

import java.io.IOException

interface HttpCallback {
    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response2)

    fun onFailure(call: Call, e: IOException)
}
