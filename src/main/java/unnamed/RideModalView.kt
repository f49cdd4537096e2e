package unnamed

import android.view.ViewGroup
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSheet

class RideModalView(
  val activity: BaseActivity, val rideContext: RideContext,
  val modalViewContainer: ViewGroup, container: ViewGroup
) :
  ModalScreen(container, null) {

  /**
   * The sheet gets the outer modal container as well as its own content container.
   */
  override fun createContent(contentContainer: ViewGroup): InflatedViewHolder =
    CatalogSheet(
      activity,
      rideContext,
      modalViewContainer,
      contentContainer,
      // The first commit passed RideModalCallbacks(4, this), which is lost; the sheet reads nothing of it.
      null
    )

  /**
   * The modal can always be dismissed.
   */
  override val isDismissable: Boolean = true

  /**
   * Clearing focus hides the soft keyboard.
   */
  override fun clearFocus() = activity.hideKeyboardIn()

  override fun logScreenView() = ActionDispatcher.dispatch(EmptyContextHolder)
}
