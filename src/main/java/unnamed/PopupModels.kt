package unnamed

import android.view.ViewGroup

/**
 * What the activity's popup renderer (SingleScreenActivity.onPopupStateChanged; the pending CallbackDispatcher2's
 * case 14) makes of the app state's popup before it picks the popup's view. Written from that caller.
 */
sealed interface PopupModel

/** A progress popup with its optional text. */
data class ProgressPopupModel(val message: Message3?) : PopupModel

/** A dialog with its message and one or two buttons. */
data class ButtonsPopupModel(val message: Message3, val primaryButton: DialogButton, val secondaryButton: DialogButton?) : PopupModel

/** A message that shows for a while (SuccessPopup). */
data class MessagePopupModel(val message: Message3, val icon: Int?) : PopupModel

/** The progress popup: its layout's text is set by the renderer. Written from its caller (the renderer). */
class ProgressPopup(container: ViewGroup, layoutRes: Int, dismissOnDetach: Boolean) :
    PopupHolder(container, layoutRes, dismissOnDetach)
