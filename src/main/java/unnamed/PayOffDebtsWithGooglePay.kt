/*
 * Pays off debts by Google Pay. It builds a body with orderId as the token under the CHECKOUTV2
 * provider plus device info, sends it through the repository's API service and returns the user.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

internal class PayOffDebtsWithGooglePay(
    private val orderId: String,
    private val paymentContext: DeviceInfo,
    private val interactor: PassengerRepository
) {
    suspend operator fun invoke(): ExtendedUser {
        val content = PayOffDebtsWithGooglePayBody(
            paymentMethod = PayOffPaymentMethod(
                type = PaymentProviderType.GOOGLE_PAY,
                attributes = PayOffPaymentMethodAttributes(
                    token = orderId,
                    provider = TokenizationProvider.CHECKOUTV2
                )
            ),
            deviceInfo = paymentContext
        )
        val response = interactor.apiService.payOffDebts(content)
        // The response's user is turned into an ExtendedUser by extend().
        return response.user.extend()
    }
}
