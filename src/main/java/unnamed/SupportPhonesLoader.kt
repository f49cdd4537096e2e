package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Written from its callers: SupportViewHolder (dispatches ContactSupportShown once the support sheet shows, its
// phones still loading), ApiService2.getSupportPhones (user/support_phones for a position), PhonesState (Loaded with
// the phones, Error with no details) and StateReducer7, which turns those into the sheet's PhoneSupportState.
// No file of the first commit holds the support phones' loader.
/**
 * Loads the support phones for the user's current position (none when it is unknown) each time the support sheet
 * shows, and hands the result to the sheet's state.
 */
class SupportPhonesLoader(
    private val scope: CoroutineScope,
    private val api: ApiService2,
) : ReduxComponent<ContactSupportShown, AppState>() {

    override fun isRelevant(action: ContactSupportShown, state: AppState): Boolean {
        val position = state.currentLocation.getGeoPoint()
        scope.launch {
            val phones = runCatching { api.getSupportPhones(position).support_phones }
            dispatch(phones.fold({ PhonesState.Loaded(it) }, { PhonesState.Error }))
        }
        return false
    }
}
