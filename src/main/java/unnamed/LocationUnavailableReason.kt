package unnamed

/** Why LocationState.NotAvailable holds no location. */
enum class LocationUnavailableReason {
    COULD_NOT_DETERMINE,
    PERMISSION_NOT_GRANTED
}
