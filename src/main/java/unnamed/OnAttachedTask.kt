package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Written from its callers: PaymentActionReducer2 launches OnAttachedTask(this, null) on
// OnboardingState.Attached. The reducer's countries store (selectedCountryProvider) is read
// nowhere else, so the task hands the country selected there to the phone screen.
/** When the onboarding attaches, the countries store's selected country becomes the phone screen's. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OnAttachedTask(reducer: PaymentActionReducer2, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    reducer.selectedCountryProvider.store.state.selected?.let { selected ->
        reducer.dispatch(PhoneScreenAction.CountrySelected(selected))
    }
}
