package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2

/**
 * The passenger's user as the home screen holds it, with the id of the payment method picked for
 * new rides (null while none is picked).
 */
data class PaymentHolder(
    val user: User2,
    val selectedPaymentMethodId: String? = null,
    /** The passenger's saved favourite locations (written from the profile's callers). */
    val favorites: List<BookingInfo> = emptyList(),
    /** Favourites being saved: only their type and site are known yet. */
    val pendingFavorites: List<PendingFavorite> = emptyList(),
    /** Ids of saved favourites with a request in flight; these show progress. */
    val busyFavoriteIds: Set<String> = emptySet()
) {
    /** False while a request for the saved favourite id is in flight. */
    fun isFavoriteActive(id: String): Boolean = id !in busyFavoriteIds

    /** The user's payment method that selectedPaymentMethodId names (written from its caller, SideMenuView). */
    val paymentMethod: PaymentMethod?
        get() = selectedPaymentMethodId?.let(user::findPaymentMethodById)
}

typealias UserState = PaymentHolder

/** A favourite location being saved (written from its callers, ProfileViewController and FavoriteLocationFactory). */
data class PendingFavorite(val type: FavoriteType, val location: Place.Site)
