package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.uilib2.components.BaseCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R

// Written from its callers (in no file): the add-card modal that the payment modal's ItemDetails(phone)
// (ContextInvoker case 4), the tracked ride's ScreenStateValue(phone) (SwitchLambda3 case 0) and the
// booking's NewFlow (LambdaDispatch case 3) build as ScreenStateHolder(container, scope). GUESS: the
// first commit's holder ran its own payment screen (PaymentState, Kind/Screen.PAYMENT, the scope's
// module DispatchFunction5 case 7, all pending); this one draws the build's card form (AddCardScreen
// over AddCardModule's form store, the layout the onboarding card step uses) in a modal over the
// caller's container. Adding the card (TokenizeCardInteractor & co.) waits in src/pending.

/** The add-card modal: the card form in a modal view over [container]. */
class ScreenStateHolder(
    container: ViewGroup,
    override val component: NetworkClient,
) : ModalView(container, null, R.layout.view_onboarding_add_card) {

    init {
        callbacks.add(AddCardScreen(contentView, FormViews(), NetworkClient.NetworkClientDefaults.createWithDefaults(component, AddCardModule, 1)))
    }

    /** The nine form views AddCardScreen binds, as the onboarding card step looks them up. */
    private inner class FormViews : AddCardViewContract {
        override val scrollContainer: ViewGroup = contentView.findViewById(R.id.onboarding_add_card_scroll_container)
        override val numberField: TextField = contentView.findViewById(R.id.onboarding_add_card_number)
        override val expirationField: TextField = contentView.findViewById(R.id.onboarding_add_card_expiration_date)
        override val cvvField: TextField = contentView.findViewById(R.id.onboarding_add_card_cvv_field)
        override val countryField: BaseCell = contentView.findViewById(R.id.onboarding_add_card_country)
        override val postcodeField: TextField = contentView.findViewById(R.id.onboarding_add_card_postcode)
        override val nfcGroup: View = contentView.findViewById(R.id.onboarding_add_card_nfc_group)
        override val nfcTitle: Text = contentView.findViewById(R.id.onboarding_add_card_nfc_description_title)
        override val nfcIcon: ImageView = contentView.findViewById(R.id.onboarding_add_card_nfc_description_icon)
    }
}
