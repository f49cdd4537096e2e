package unnamed

data class FavoriteLocationViewModel(
    val title: String?,
    val subtitle: String? = null,
    val onClickAction: Action2? = null,
    val showProgress: Boolean = false,
    val showChevron: Boolean = false,
)

/** The profile's name for a favourite cell's texts, click and progress. */
typealias FavoriteLocationState = FavoriteLocationViewModel
