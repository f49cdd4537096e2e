package unnamed

import android.app.Activity
import android.view.ViewGroup

internal class ModalActivityDelegate(
  private val activity: Activity,
  private val modalViewContainer: ViewGroup,
  container: ViewGroup
) : ModalDelegate(container, null) {

  override val cancellable: Boolean = true

  override fun createPresenter(contentContainer: ViewGroup): InflatedViewHolder? {
    return ChatModalHolder(modalViewContainer, contentContainer)
  }

  /**
   * Dismissing only hides the keyboard; this override does not finish the activity.
   */
  override fun dismissActivity() {
    activity.hideKeyboardIn()
  }

  /**
   * Reports the closed modal as HomeEvent.CloseChat.
   */
  override fun onDismissed() {
    ActionDispatcher.dispatch(HomeEvent.CloseChat)
  }
}
