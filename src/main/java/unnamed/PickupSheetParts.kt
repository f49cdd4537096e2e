// Written from its callers: PickupSheetViewHolder (and the first commit's lambdas over it: TapHandler's
// service-tab tap, LambdaDispatch case 5's scroll to the selected service, EventDispatcher2 case 8's pickup
// time), ServiceTabItem (the tab it binds), ServicesMiddleware (the add request it handles).
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** One service tab of the pickup sheet. */
data class ServiceTab(
    val id: String,
    val title: String,
    val subtitle: String?,
    val selected: Boolean,
    /** The user may not order it (members only, unavailable): a tap only opens the picker. */
    val isNoAccess: Boolean,
    val minWidth: Int,
)

/** The tab list's scrolling: a tap on a tab asks for a scroll and an update before the add request. */
class ServicesScrollHelper(
    private val recycler: RecyclerView,
    private val layoutManager: LinearLayoutManager,
) {
    var scrollRequested = false
    var updateRequested = false
    var selectedTime: TimeInstant? = null

    /**
     * Scrolls to position; smooth animates. Unless force, nothing scrolls while no tap asked for it.
     */
    fun scrollTo(position: Int, smooth: Boolean, force: Boolean) {
        if (!force && !scrollRequested) return
        scrollRequested = false
        if (smooth) recycler.smoothScrollToPosition(position) else layoutManager.scrollToPosition(position)
    }
}

/**
 * Shows the start gradient while tabs hide before the first visible one, the end gradient while tabs hide after.
 * scrollCallback gets the time the user starts dragging the tabs (the first commit's callback takes a TimeInstant, its
 * source lost; a guess).
 */
class ServicesScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val scrollCallback: (TimeInstant) -> Unit,
    private val startGradient: View,
    private val endGradient: View,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) scrollCallback(TimeInstant.now())
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        startGradient.visibility = if (first > 0) View.VISIBLE else View.INVISIBLE
        endGradient.visibility =
            if (last != RecyclerView.NO_POSITION && last < layoutManager.itemCount - 1) View.VISIBLE else View.INVISIBLE
    }
}

/** The services of a ride the user adds from the pickup sheet's tabs. */
sealed class ServiceAddActions : MapAction2 {
    data class ServiceAddRequest(override val context: RideContext, val serviceId: String) : ServiceAddActions(), ActionComponent
}

/** The pickup sheet's own actions; nothing reduces them yet. */
sealed class PickupSheetAction : Action2 {
    /** Sent each time the sheet shows. */
    data class Init(val context: RideContext) : PickupSheetAction()
}
