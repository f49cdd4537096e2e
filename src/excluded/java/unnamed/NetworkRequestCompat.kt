package unnamed

/**
 * Data class wrapping an optional object, null by default, plus a prefixed log tag.
 */
data class NetworkRequestCompat(@JvmField val wrapped: Any? = null) {
    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("NetworkRequestCompat")
    }
}
