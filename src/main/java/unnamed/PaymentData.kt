package unnamed

import com.ixratia.app.obj.Bonus
import com.ixratia.app.obj.Credit
import com.ixratia.app.obj.PaymentMethod

/**
 * A data class that holds the payment methods, the preferred method id, bonuses and credits.
 */
data class PaymentData(
   val paymentMethods: List<PaymentMethod>,
   val preferredPaymentMethodId: String?,
   val bonuses: List<Bonus>,
   val credits: List<Credit>
)
