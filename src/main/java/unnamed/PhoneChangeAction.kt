package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

// PhoneInputReducer2's task on attach (PhoneChangeMiddleware is PhoneInputReducer2). Joined: the countries store's
// countryFlow is its selected country (store.select), CountryFlow the non-null ones, firstValue Flow.first. The
// launcher's block, PhoneChangeAction(middleware, null), is written as OnAttachedTask is.
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PhoneChangeAction(middleware: PhoneInputReducer2, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
  implementSuspend(middleware)
}

suspend fun implementSuspend(middleware: PhoneInputReducer2) {
  // Only the first country value is dispatched; later changes are not followed.
  val country = middleware.selectedCountryProvider.store.select { it.selected }.filterNotNull().first()
  middleware.dispatch(
    CountryPickerAction.CountrySelected(
      country
    )
  )
}
