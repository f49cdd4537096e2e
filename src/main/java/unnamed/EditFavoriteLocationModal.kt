package unnamed

/**
 * What the edit-favourite screen shows over itself: the comment editor when open.
 */
sealed class EditFavoriteLocationModal {
    data object Open : EditFavoriteLocationModal()
}
