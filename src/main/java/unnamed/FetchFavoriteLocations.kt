/*
 * Fetches the favorite locations that match a search query and decrypts them. invoke URL-encodes
 * the query and asks the repository for encrypted entries. It then hands them to
 * DecryptFavoriteLocations, which decrypts every entry with one private key looked up by label.
 */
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
        private val favoriteLocations: List<EncryptedFavoriteLocation>,
        private val interactor: PassengerV2FavoriteLocationInteractor,
        private val label: String
    ) {

        fun decrypt(): List<BookingInfo> {
            // The private key is looked up once by label; order and count are kept.
            val privateKey = interactor.keyManager.privateKey(label)
            return favoriteLocations.map { it.decrypt(privateKey) }
        }
    }

    suspend operator fun invoke(): List<BookingInfo> {
        // URLEncoder uses form encoding, so a space becomes '+' and '&' becomes '%26' before the
        // query reaches the repository.
        val encodeQuery = URLEncoder.encode(query, "UTF-8")
        val favoriteLocations = interactor.repository.getFavoriteLocations(encodeQuery).favorite_locations
        // Only the decryption moves to Dispatchers.Default; the fetch above runs in the caller's
        // context.
        return withContext(Dispatchers.Default) {
            DecryptFavoriteLocations(favoriteLocations, interactor, label).decrypt()
        }
    }
}
