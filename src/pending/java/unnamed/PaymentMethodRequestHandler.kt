/*
 * A Command that handles a PaymentMethodRequest, returning an untyped result.
 */
package unnamed

internal interface PaymentMethodRequestHandler : Command {
    fun handle(request: PaymentMethodRequest): Any?
}
