package unnamed

// Written from its callers (BranchFunction builds it for ActiveRideViewModel): no photo, loading, or its URL.
sealed interface DriverPhotoState {
    data object None : DriverPhotoState
    data object Loading : DriverPhotoState
    data class Url(val url: String) : DriverPhotoState
}
