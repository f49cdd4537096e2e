package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder

class FetchFavoriteLocations(
    private val query: String,
    private val interactor: PassengerV2FavoriteLocationInteractor,
    private val label: String
) {

    class DecryptFavoriteLocations(
        private val favoriteLocations: List<FavoriteLocation>,
        private val interactor: PassengerV2FavoriteLocationInteractor,
        private val label: String
    ) {

        fun decrypt(): List<FavoriteLocation> {
            return favoriteLocations.map {
                // Each location is decrypted with the key looked up by label; order and count are
                // kept.
                PaymentKeyDecryptor.decrypt(
                    it,
                    interactor.label.getValue(
                        label
                    )
                )
            }
        }
    }

    suspend operator fun invoke(): List<FavoriteLocation> {
        // Encoded as UTF-8 form data, so a space becomes "+" before reaching the repository.
        val encodeQuery = URLEncoder.encode(query, "UTF-8")
        val favoriteLocations = interactor.repository.getFavoriteLocations(encodeQuery).favorite_locations
        // Decryption runs on the Default dispatcher, not the caller's thread.
        return withContext(Dispatchers.Default) {
            DecryptFavoriteLocations(favoriteLocations, interactor, label).decrypt()
        }
    }
}
