// Written from their caller, VerifyPaymentMethodSheet: no file of the first commit holds them.
package unnamed

import android.view.View
import com.ixratia.app.obj.PaymentMethod as PaymentMethodDto

/**
 * The sheet's verify button: starts the card's 3-D Secure check (VerificationResult.StartVerifyPayment, which the
 * sheet's PaymentActionHandler runs and ButtonStateReducer shows as progress); once it passes, the action the sheet
 * was opened with (the refused ride's confirm) follows.
 */
class VerifyPaymentMethodClickListener(
    private val sheet: VerifyPaymentMethodSheet,
    private val paymentMethod: PaymentMethodDto,
    private val state: Action4.VerifyPaymentMethod,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dispatch(VerificationResult.StartVerifyPayment(paymentMethod.id, state.dispatchAfterSuccess))
    }
}

/** The card's label in the sheet's subtitle: the card's details, as the payment method rows show them (a guess). */
class PaymentLabelBuilder {
    fun buildPaymentLabel(resources: (Int) -> String, paymentMethod: PaymentMethodDto): String =
        (PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(resources, paymentMethod) as? PaymentMethod.Card)
            ?.cardDetails ?: paymentMethod.name
}

/** A sheet's content keeps above the navigation bar (a guess from the name: the first commit's body is lost). */
fun setupSheetView(view: View) = applyInsets(view, false, true, false)

/** The back press while the checkout gateway's 3-D Secure page is open cancels the check (ButtonStateReducer). */
fun VerifyPaymentMethodSheet.onDismiss() = dispatch(VerificationResult.VerificationCancel)
