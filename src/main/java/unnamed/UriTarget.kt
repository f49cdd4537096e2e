package unnamed

/** Where a photo taken into a uri goes. */
enum class UriTarget {
    PROFILE,
    CHAT,
}
