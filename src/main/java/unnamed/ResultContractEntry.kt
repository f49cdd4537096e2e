package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The activity results the main activity registers (ActivityResultHandler): each entry has its
 * contract, the callback its result goes to and, once registered, its launcher. An entry is
 * registered under its class's simple name, so the names must differ.
 */
sealed class ResultContractEntry<I, O>(contract: ActivityResultContract<I, O>, callback: (O) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val contract = contract as ActivityResultContract<Any?, Any?>

    @Suppress("UNCHECKED_CAST")
    val callback = callback as (Any?) -> Unit

    /** Set by registration; launching before it throws. */
    lateinit var launcher: ActivityResultLauncher<Any?>

    fun launch(input: I) = launcher.launch(input)

    /** A profile photo taken by the camera into the given Uri; the result says whether one was saved. */
    data object ProfileUri : ResultContractEntry<Uri, Boolean>(
        ActivityResultContracts.TakePicture(),
        { taken -> ActionDispatcher.dispatch(PaymentEvent.PictureFromCamera(CameraContext.PROFILE, taken)) },
    )

    /** A profile picture picked from the gallery (null when none was picked). */
    data object ProfileImage : ResultContractEntry<String, Uri?>(
        ActivityResultContracts.GetContent(),
        { uri -> ActionDispatcher.dispatch(PaymentEvent.PictureFromGallery(uri, GalleryContext.PROFILE)) },
    )

    /** A chat photo taken by the camera into the given Uri. */
    data object ChatUri : ResultContractEntry<Uri, Boolean>(
        ActivityResultContracts.TakePicture(),
        { taken -> ActionDispatcher.dispatch(PaymentEvent.PictureFromCamera(CameraContext.CHAT, taken)) },
    )

    /** A chat picture picked from the gallery. */
    data object ChatImage : ResultContractEntry<String, Uri?>(
        ActivityResultContracts.GetContent(),
        { uri -> ActionDispatcher.dispatch(PaymentEvent.PictureFromGallery(uri, GalleryContext.CHAT)) },
    )

    /** The card scanner's result, delivered on the bus like the activity's other external results. */
    data object CardScan : ResultContractEntry<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        { result -> AppEvents.dispatch(ExternalResultEvent.Delivered(result.resultCode, result.data)) },
    )

    /**
     * The Braintree 3-D Secure screen's result (Braintree3DSActivity, started by
     * Braintree3DSLauncher): one verification event, as PaymentResultMapper.onPaymentResult makes it.
     */
    data object BraintreeVerification : ResultContractEntry<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        { result -> dispatchBraintreeResult(result.resultCode, result.data) },
    )

    /** Any other activity started for a result. */
    data object IntentLaunch : ResultContractEntry<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        { result -> AppEvents.dispatch(ExternalResultEvent.Delivered(result.resultCode, result.data)) },
    )
}

/**
 * Turns the Braintree screen's result into at most one verification event and dispatches it. A
 * missing payment method id throws IllegalArgumentException, as does a missing error message for
 * code -1 or a missing token for code 1; in every case nothing is dispatched.
 */
internal fun dispatchBraintreeResult(resultCode: Int, data: Intent?) {
    val extras = data?.extras
    // Checked before the result code, so even a cancelled result without an id throws.
    val paymentMethodId = requireNotNull(extras?.getString("com.ixratia.wheely.PAYMENT_METHOD_ID"))
    // As in PaymentResultMapper, the same extra is read again for the second argument.
    val secondId = extras?.getString("com.ixratia.wheely.PAYMENT_METHOD_ID")
    // -1 maps to failed, 0 to cancelled and 1 to successful; other codes are dropped.
    val event: PaymentEvent? = when (resultCode) {
        -1 -> PaymentEvent.BraintreeVerificationFailed(
            paymentMethodId, secondId, requireNotNull(extras?.getString("com.ixratia.wheely.ERROR_MESSAGE")),
        )
        0 -> PaymentEvent.BraintreeVerificationCancelled(paymentMethodId, secondId)
        1 -> PaymentEvent.BraintreeVerificationSuccessful(
            paymentMethodId, secondId, requireNotNull(extras?.getString("com.ixratia.wheely.TOKEN")),
        )
        else -> null
    }
    if (event != null) {
        ActionDispatcher.dispatch(event)
    }
}
