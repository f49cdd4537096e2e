package unnamed

/**
 * The parameters of a deep link (its query and its path), read by name. Made from a supplier of
 * the whole map, which is asked again on every read.
 */
fun interface DeeplinkParams {
    fun values(): Map<String, String?>

    /** The value under key, or null when the link has none. */
    fun invokeWithString(key: String): String? = values()[key]

    fun getString(key: String): String? = invokeWithString(key)
}
