/*
 * Changes a payment card's owner through the repository's API service and returns the response's
 * user after extend.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

class CardOwnershipContinuation(private val interactor: PassengerRepository, private val cardId: String, private val ownerId: String) {
    public suspend operator fun invoke(): ExtendedUser {
        return interactor.apiService.updatePaymentMethod(cardId, EditPaymentMethodBody(ownerId)).user.extend()
    }
}
