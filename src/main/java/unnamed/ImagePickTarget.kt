package unnamed

/** Where a picked image goes. */
enum class ImagePickTarget {
    PROFILE,
    CHAT,
}
