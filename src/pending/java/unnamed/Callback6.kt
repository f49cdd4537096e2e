/*
 * Requests a URL with an optional ETag and tag, and reports back to a ResultCallback8.
 */
package unnamed

internal interface Callback6 {

    fun request(
        url: String,
        eTag: String?,
        tag: String?,
        callback: ResultCallback8,
    )
}
