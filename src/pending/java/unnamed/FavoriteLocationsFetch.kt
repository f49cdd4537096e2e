package unnamed

class FavoriteLocationsFetch(
    val interactor: FavoriteLocationsInteractor,
) : suspend (CoroutineScope) -> List<Any?> {
    /**
     * The scope goes unused. Results map to their raw form in order.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        interactor.api.getFavoriteLocations().results.map { it.raw }
}
