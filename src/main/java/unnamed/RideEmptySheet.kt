package unnamed

import android.view.ViewGroup
import com.ixratia.wheely.R

public class RideEmptySheet(rideContext: RideContext, container: ViewGroup) :
    BaseScreen(container, R.layout.view_no_sheet) {

    public val ride: RideContext = rideContext

    override val screenName: String = "Ride - Empty"

    init {
        SheetViews.setUp(view)
    }

    /**
     * The enter-transition event is dispatched only after the base class has finished its own
     * handling.
     */
    override fun onShow() {
        super.onShow()
        ActionDispatcher.dispatch(BookingEvent.BottomOnEnterTransitionEnd(ride))
    }
}
