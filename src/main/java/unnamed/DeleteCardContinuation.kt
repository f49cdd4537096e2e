/*
 * Deletes a payment method through apiService and returns the response's user after extend().
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

suspend fun PassengerRepository.deleteCard(cardId: String): ExtendedUser {
    with(apiService) {
        return deletePaymentMethod(cardId).user.extend()
    }
}
