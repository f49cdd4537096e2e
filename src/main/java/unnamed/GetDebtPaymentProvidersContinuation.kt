/*
 * Callable use case returning the debt payment providers from its source.
 */
package unnamed

internal class GetDebtPaymentProvidersContinuation(val interactor: PassengerDataSource) {
    suspend operator fun invoke(): List<PaymentProvider2> {
        return interactor.getDebtPaymentProviders()
    }
}
