// Written from its callers: RideHistorySection (the history list adapter's listener, the first commit's UK0(this)).
// A tap on a ride opens its details: HistoryReducer reduces JourneyAction.ShowDetails to RideScreenState2.RideDetails.
package unnamed

import android.view.View

/** Taps on the history list: a tapped ride row sends JourneyAction.ShowDetails with the ride's order id. */
internal class RideDetailsOpener(private val section: RideHistorySection) : (ViewItem<*>, View) -> Any? {
    override fun invoke(item: ViewItem<*>, view: View): Any? {
        if (item is HistoryRideItem) {
            section.dispatchAction(JourneyAction.ShowDetails(item.item.id))
        }
        return Unit
    }
}
