// Stand-in for Google Pay (the wallet library of play services is not served here): its is-ready-to-pay check always
// answers that Google Pay can't pay, and its payment sheet always fails as unavailable, so the payment screens offer
// the other methods.
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentData

class GooglePayReadiness : GooglePayService {
    override fun checkReadiness(): Task<Boolean> = Tasks.forResult(false)

    override fun loadPaymentData(params: GooglePayParams): Task<PaymentData> =
        Tasks.forException(UnsupportedOperationException("Google Pay is not available"))
}
