/*
 * Modal screen hosted by an activity that can always be dismissed; its content comes from
 * ChatModalHolder, clearing focus hides the keyboard, and the screen-view hook dispatches
 * HomeEvent.CloseChat.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

internal class ModalActivityDelegate(
  private val activity: Activity,
  private val modalViewContainer: ViewGroup,
  container: ViewGroup
) : ModalScreen(container, null) {

  override val isDismissable: Boolean = true

  override fun createContent(contentContainer: ViewGroup): InflatedViewHolder {
    return ChatModalHolder(modalViewContainer, contentContainer)
  }

  override fun clearFocus() {
    activity.hideKeyboardIn()
  }

  override fun logScreenView() {
    ActionDispatcher.dispatch(HomeEvent.CloseChat)
  }
}
