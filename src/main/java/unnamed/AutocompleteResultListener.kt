/*
 * Forwards autocomplete callbacks to the presenter as events. Clearing sends SearchStarted, and
 * each result is wrapped in SearchDone.
 */
package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

class AutocompleteResultListener(private val presenter: PickerActionReducer2) : AutocompleteCallback {
    override fun onCleared() = presenter.onReceive(LocationPickerEvent.SearchStarted)
    override fun onResult(result: AutocompleteResult) = presenter.onReceive(LocationPickerEvent.SearchDone(result))
}
