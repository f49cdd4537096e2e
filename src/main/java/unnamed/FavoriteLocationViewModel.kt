package unnamed

data class FavoriteLocationViewModel(
    val title: String?,
    val subtitle: String? = null,
    val onClickAction: Action2? = null,
    val showProgress: Boolean,
    val showChevron: Boolean = false,
)
