/*
 * Supplies the add-card flow's action hooks: its flow source, plus AddCardEvent values wrapping a
 * skip message or an added payment method.
 */
package unnamed

import com.ixratia.app.obj.PaymentMethod

internal object PaymentMethodFactory : ExternalActionCreator {

    override fun flowSource() = AddCardFlowSource

    override fun skipCardAction(message: SkipCardMessage): Action = AddCardEvent.SkipCard(message)

    override fun addCardSuccess(paymentMethod: PaymentMethod): AddCardResult =
        AddCardEvent.AddCardSuccess(paymentMethod)
}
