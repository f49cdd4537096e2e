/*
 * Pairs a click Action with a CardAction; it can only be constructed within this module.
 */
package unnamed

data class PaymentViewModel internal constructor(
        val onClickAction: Action,
        val paymentTypeViewModel: CardAction
)
