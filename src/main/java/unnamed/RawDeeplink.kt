package unnamed

/**
 * type stays an unparsed String.
 */
data class RawDeeplink(
    val bundle: DeeplinkParams,
    val type: String
)
