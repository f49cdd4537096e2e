/*
 * Suspending lambda that fetches favorite locations through the interactor's API and maps each
 * entry to its raw value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FavoriteLocationsFetch(
    val interactor: FavoriteLocationsInteractor,
) : suspend (CoroutineScope) -> List<BookingInfo> {
    override suspend fun invoke(scope: CoroutineScope): List<BookingInfo> =
        interactor.api.fetchFavoriteLocations().favorite_locations.map { it.raw }
}
