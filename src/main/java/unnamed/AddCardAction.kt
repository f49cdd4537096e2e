package unnamed

import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2

// Written from its callers: OnboardingCardView (its Continue cell dispatches Continue to the
// step's store, and it tells the step the form's validity: FormValidityChanged, and its picked country: CountrySelected) and AddCardReducerHandler (Submit, a card added through the payment modal's Google Pay
// option or its card form; Success, the user with that card, which HomeUserReducer makes the home screen's user).

/** Actions of the onboarding card step. */
sealed class AddCardAction : Action {
    /** The Continue cell was clicked. */
    data object Continue : AddCardAction()

    /** The card form's validity changed (OnboardingCardView observes the form's state): Continue is enabled only for a valid card. */
    data class FormValidityChanged(val isValid: Boolean) : AddCardAction()

    /** A country was picked in the card form's country list (OnboardingCardView observes the form's state). */
    data class CountrySelected(val country: Country) : AddCardAction()

    /** A card was added: it becomes the user's preferred payment method. */
    data class Submit(val paymentMethod: PaymentMethod) : AddCardAction(), HandledMarker

    /**
     * The user with the added card: it becomes the home screen's user (HomeUserReducer), and the payment modal's
     * add-card modal closes back to the payment list (ActionToStateMapper; a ListenerEvent so the payment screen's
     * reducer sees it).
     */
    data class Success(val user: User2) : AddCardAction(), HandledMarker, EventMarker3, UserStateMarker, ListenerEvent
}
