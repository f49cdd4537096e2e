/*
 * Sends the Google Pay id to passengerV1Api as a CHECKOUTV2 network token, adding it as a payment
 * method, and returns the response's card.
 */
package unnamed

suspend fun GooglePayInteractor.addPaymentMethodCoroutine(paymentMethodId: String): PaymentMethodsResponse? =
  passengerV1Api.createPaymentMethod(
    addPaymentMethodBody = AddPaymentMethodBody(
      credential = PaymentMethodCredential(
        networkToken = GooglePayPaymentMethodToken(
          data = paymentMethodId,
          tokenizationProvider = TokenizationProvider.CHECKOUTV2
        )
      )
    )
  ).card
