package unnamed

/**
 * type stays an unparsed String, and parameters is nullable.
 */
data class RawDeeplink(
    val type: String,
    val parameters: BundleSender?
)
