/*
 * Defines the closed set of states a screen or modal can be in. Each state is a data class or
 * object carrying what that screen needs. Several states override toString to limit what appears
 * in printed state. The base toString prints only the simple class name.
 */
package unnamed

import com.ixratia.app.design.PAAButton
import java.io.File

sealed class ScreenState5 {

    override fun toString(): String =
        "${this::class.simpleName}"

    data class Payment(
        val modalState: TermsOfUseState? = null
    ) : ScreenState5()

    data class PayDebtSheet(
        val doAfterSuccess: Action?
    ) : ScreenState5()

    data class MembershipDetails(
        val inProgress: Boolean = false,
        /** The details the modal shows (MembershipDetailsView), null until they are loaded. */
        val membershipInfo: com.ixratia.app.obj.MembershipDetails? = null,
    ) : ScreenState5()

    data class History(
        val itemsState: OrderHistoryState = OrderHistoryState(),
        val modalState: RideScreenState2? = null
    ) : ScreenState5()

    data class CancellationReasons(
        val orderId: String,
        val reasons: List<CancellationReason>
    ) : ScreenState5()

    data object Preferences : ScreenState5() {

        override fun toString(): String =
            "Preferences"
    }

    data class Rate(val rateState: RateState) : ScreenState5()

    data class PhotoFileState(
        val photoFile: File? = null,
        val subState: ProfileModal = ProfileModal.HomeModal(null)
    ) : ScreenState5() {

        /**
         * Prints only whether a photo file is present, not its path.
         */
        override fun toString(): String =
            "${javaClass.simpleName}(hasPhotoFile=${photoFile != null},subState=$subState)"
    }

    data class GooglePaySheet(
        val isGooglePayAvailable: Boolean,
        val preferredPaymentId: String?,
        val modalState: PaymentModalState?,
        val payButtonStyle: PAAButton.ButtonStyle?,
        val dispatchAfterSuccess: Action?,
        /** The user's phone (ConversationReducer fills it from the signed-in user); it is never printed. */
        val phone: PhoneNumber?
    ) : ScreenState5() {

        // The payment id itself is never printed
        override fun toString(): String {
            // Starts with the simple class name, as returned by ScreenState5.toString.
            return "${super.toString()}(isGooglePayAvailable=$isGooglePayAvailable" +
                    ", preferredPaymentId=$Redacted" +
                    ", modalState=$modalState" +
                    ", payButtonStyle=$payButtonStyle" +
                    ", dispatchAfterSuccess=$dispatchAfterSuccess)"
        }

        /**
         * Builds the sheet with no preferred payment id, no modal state and no button style, so
         * callers need only pass availability, the follow-up action and the phone.
         */
        constructor(
            isGooglePayAvailable: Boolean,
            dispatchAfterSuccess: Action?,
            phone: PhoneNumber?
        ) : this(
            isGooglePayAvailable = isGooglePayAvailable,
            preferredPaymentId = null,
            modalState = null,
            payButtonStyle = null,
            dispatchAfterSuccess = dispatchAfterSuccess,
            phone = phone
        )
    }
}
