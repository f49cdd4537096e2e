package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2

/**
 * The passenger's user as the home screen holds it, with the id of the payment method picked for
 * new rides (null while none is picked).
 */
data class PaymentHolder(
    val user: User2,
    val selectedPaymentMethodId: String? = null
) {
    /** The user's payment method that selectedPaymentMethodId names (written from its caller, SideMenuView). */
    val paymentMethod: PaymentMethod?
        get() = selectedPaymentMethodId?.let(user::findPaymentMethodById)
}

typealias UserState = PaymentHolder
