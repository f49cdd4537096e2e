/*
 * Action creator for payment methods with an empty context holder. Every handler starts at
 * PaymentMethodState.Initial(0), whatever method is passed.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod

internal object PaymentMethodResolver : ExternalActionCreator<PaymentMethod, PaymentMethodState> {
    override fun getState(): ContextHolder<PaymentMethod> {
        return EmptyContextHolder
    }

    override fun createHandler(paymentMethod: PaymentMethod): FlowState<PaymentMethodState> {
        return PaymentMethodState.Initial(0)
    }
}
