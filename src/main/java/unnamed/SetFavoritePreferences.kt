// Written from its callers: FavoriteLocationsController.updatePreferences (the lost SetFavoritePreferences job).
package unnamed

/** Sends the whole updated preference list; the response carries nothing the caller reads. */
internal suspend fun HomePreferencesInteractor.setFavoritePreferences(preferences: List<Preference>) {
    apiService.updatePreferences(UpdatePreferencesBody(preferences))
}
