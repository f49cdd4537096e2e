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

    // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
    override fun handleBackPress() = ActionDispatcher.dispatch(EmptyContextHolder)

    /**
     * The enter-transition event is dispatched only after the base class has finished its own
     * handling.
     */
    override fun onShow() {
        super.onShow()
        ActionDispatcher.dispatch(BookingEvent.BottomOnEnterTransitionEnd(ride))
    }
}
