// Written from its callers: ProfileViewController and FavoriteLocationFactory (the profile's favourite cells).
package unnamed

/** What tapping a profile favourite cell sends. */
sealed class ProfileFavoriteAction : Action2 {
    /** A saved favourite is opened for editing. */
    data class OpenFavorite(val id: String) : ProfileFavoriteAction()

    /** A home or work favourite that is not picked yet is picked. */
    data class PickFavorite(val type: FavoriteType) : ProfileFavoriteAction()
}

/** The profile's favourite cells in one update: home, work and the others in cell order. */
data class FavoriteLocationsHolder(
    val home: FavoriteLocationState,
    val work: FavoriteLocationState,
    val others: List<FavoriteLocationState>,
)
