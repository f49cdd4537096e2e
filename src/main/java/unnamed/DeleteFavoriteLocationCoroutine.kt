package unnamed

import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

class DeleteFavoriteLocationCoroutine(
    private val interactor: FavoriteLocationInteractor,
    private val locationId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = interactor.repository.deleteFavoriteLocation(locationId)
        // The response is not returned. Callers only see completion or the failed response's
        // HttpException.
        if (!response.isSuccessful) throw HttpException(response)
    }
}
