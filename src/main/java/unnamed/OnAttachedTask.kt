package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// Written from its callers: PaymentActionReducer2 launches OnAttachedTask(this, null) on
// OnboardingState.Attached. The reducer's countries store (selectedCountryProvider) is read
// nowhere else, so the task hands the country selected there to the phone screen; a coroutine, it waits
// for the store's first selected country (the catalog loads on IO as the onboarding attaches).
/** When the onboarding attaches, the countries store's selected country becomes the phone screen's. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OnAttachedTask(reducer: PaymentActionReducer2, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    val selected = reducer.selectedCountryProvider.store.select { it.selected }.filterNotNull().first()
    reducer.dispatch(PhoneScreenAction.CountrySelected(selected))
}
