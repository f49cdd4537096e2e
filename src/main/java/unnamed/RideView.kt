package unnamed

import android.view.ViewGroup
import com.ixratia.wheely.R

class RideView(
    activity: BaseActivity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    rideContext: RideContext
) : BaseScreen(container, R.layout.view_ride), StateBinder {

    @JvmField
    val presenter = RideScreen2(activity, modalViewContainer, rideContext, this)

    /**
     * Unbinds before super.onDestroy, the reverse of onResume, which binds after super.onResume.
     */
    override fun onDestroy() {
        presenter.unbindViewModel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.bindViewModel()
    }

    override val state: AppState
        get() = store().state

    // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
    override fun handleBackPress() = dispatch(EmptyContextHolder)
}
