// Written from its callers: FavoriteLocationView (setViewModel, and its start in the not-picked state).
package com.ixratia.app.ui.widget

/**
 * What a home/work favourite row shows: no address picked yet, or a picked one with its address
 * line (null or empty hides the line). Not unnamed.FavoriteLocationViewModel, the profile cell's
 * texts.
 */
sealed class FavoriteLocationViewModel {
    object NotPicked : FavoriteLocationViewModel()

    data class Picked(val address: String?) : FavoriteLocationViewModel()
}
