/*
 * Pairs a photo's URL with an optional ETag.
 */
package unnamed

data class PhotoSource(
    val url: WheelyUrl,
    val eTag: String?,
)
