package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.commons.remote.errors.WheelyApiError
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
// caller's container. What the form sends out is the caller's ([actions]: in the first commit the caller's scope module
// binds the form's ExternalActionCreator, e.g. DispatchingFunction2 case 1 for the booking). The form's add button is
// lost (AddCardScreen's ButtonStateSelector/ButtonEnabledSelector/ButtonHandler): GUESS, the toolbar's action, shown
// while the card is valid, submits the form; while the card is being added the toolbar shows its progress bar instead.

/** The add-card modal: the card form in a modal view over [container]. */
class ScreenStateHolder(
    container: ViewGroup,
    override val component: NetworkClient,
    actions: CardFormActions,
) : ModalView(container, null, R.layout.view_onboarding_add_card) {

    init {
        val form = AddCardScreen(contentView, FormViews(), NetworkClient.NetworkClientDefaults.createWithDefaults(component, AddCardModule.withActions(actions), 1))
        callbacks.add(form)
        toolbar.actionText = toolbar.context.getString(R.string.add_card_submit)
        toolbar.setActionVisibility(false)
        toolbar.setOnActionClick { form.onReceive(CardEntryEvent.SubmitClicked) }
        // While the card is being added the toolbar shows progress in place of the add action (GUESS: the form's lost
        // progress pair, AddCardScreen's ProgressStateSelector/ProgressVisibilitySelector/ProgressHandler).
        form.selectAndObserve(this, { state -> state.validity.currentlyValid && !state.isAddingCard }) { canAdd -> toolbar.setActionVisibility(canAdd) }
        form.selectAndObserve(this, { state -> state.isAddingCard }) { isAdding -> toolbar.setProgressBarVisible(isAdding) }
        // The country cell shows the form's picked country (as the onboarding card step shows its state's country).
        form.selectAndObserve(this, { state -> state.country }) { country -> country?.let { form.countryField.title = it.name } }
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

/**
 * What a card form sends out (its caller's scope binds it in the first commit; those modules are pending): an added
 * card as the caller's action, a close as [closeAction]; no error has its own action (the form shows a failure itself).
 * [source] is the form's analytics source. GUESS from the callers' own add-card outcomes (the onboarding's, in
 * AddCardModule; the payment modal's AddCardAction.Submit, the booking's BookingEvent.AddCardSuccess, the tracked ride's
 * PaymentAction3.AddCardSuccess, which their Google Pay cards already send).
 */
class CardFormActions(
    val source: PaymentScreenSource,
    private val added: (PaymentMethod) -> Action,
    private val closeAction: Action,
) : ExternalActionCreator, AddCardRouter {
    override fun cardAdded(card: PaymentMethod): Action = added(card)

    override fun close(): Action = closeAction

    override fun errorAction(error: WheelyApiError): Action? = null
}
