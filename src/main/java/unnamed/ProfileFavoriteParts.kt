// Written from its callers: ProfileViewController and FavoriteLocationFactory (the profile's favourite cells).
package unnamed

/** What tapping a profile favourite cell sends: a favourite modal's action (ProfileEditContentReducer opens it). */
sealed class ProfileFavoriteAction : ScopeMarker {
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
