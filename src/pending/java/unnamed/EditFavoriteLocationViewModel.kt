package unnamed

/**
 * addressSubtitle may be null; every other field is non-null.
 */
data class EditFavoriteLocationViewModel(
    val id: String,
    val addressLocation: GeoPoint,
    val addressTitle: String,
    val addressSubtitle: String?,
    val comment: String,
)
