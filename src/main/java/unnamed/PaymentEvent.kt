/*
 * Sealed set of events: Braintree verification outcomes, gallery and camera pictures, Google Pay
 * outcomes, in-app update dialog results, feature-module dialog confirmation and returns from the
 * browser. Besides Action, each case implements interfaces it shares with related cases; for
 * example, all three Braintree cases are UserAction and ContentAction.
 */
package unnamed

import android.net.Uri
import com.google.android.gms.wallet.PaymentData

sealed class PaymentEvent : Action {

  data object FeatureModuleDialogConfirmationCancelled : PaymentEvent(), KeyedMapping

  data object FeatureModuleDialogConfirmationFinished : PaymentEvent(), KeyedMapping

  /**
   * paymentId may be null while paymentMethodId is required; success adds the nonce, failure adds
   * an errorMessage and cancellation adds nothing more.
   */
  data class BraintreeVerificationSuccessful(
    val paymentMethodId: String,
    val paymentId: String?,
    val nonce: String,
  ) : PaymentEvent(), UserAction, ContentAction

  data class BraintreeVerificationFailed(
    val paymentMethodId: String,
    val paymentId: String?,
    val errorMessage: String,
  ) : PaymentEvent(), UserAction, ContentAction

  data class BraintreeVerificationCancelled(
    val paymentMethodId: String,
    val paymentId: String?,
  ) : PaymentEvent(), UserAction, ContentAction

  /**
   * content is nullable, so a gallery result may carry no Uri at all.
   */
  data class PictureFromGallery(
    val content: Uri?,
    val context: GalleryContext,
  ) : PaymentEvent(), ActionBase, Effect, ResultMarker, PictureAction

  data class PictureFromCamera(
    val context: CameraContext,
    val taken: Boolean,
  ) : PaymentEvent(), ActionBase, Effect, ResultMarker, PictureAction

  data class GooglePayPaymentSuccessful(val paymentData: PaymentData) : PaymentEvent(), CommentEffect
  data object GooglePayPaymentCancelled : PaymentEvent(), CommentEffect
  data object GooglePayPaymentFailed : PaymentEvent(), CommentEffect

  /**
   * Both finished update cases carry an Int resultCode, while the immediate cancellation carries
   * none.
   */
  data class InAppUpdateDialogConfirmationImmediateFinished(
    val resultCode: Int
  ) : PaymentEvent(), InAppUpdateResult

  data object InAppUpdateDialogConfirmationImmediateCancelled : PaymentEvent(), InAppUpdateResult

  data class InAppUpdateDialogConfirmationFlexibleFinished(
    val resultCode: Int
  ) : PaymentEvent(), InAppUpdateResult

  /** A payment that went to the browser came back (or was left there), as the main activity saw on resume. */
  data class BrowserReturned(val result: BrowserReturnResult) : PaymentEvent()
}
