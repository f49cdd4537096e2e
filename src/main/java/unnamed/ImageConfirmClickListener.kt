// Written from its caller, ClickBindingFunction (the first commit's ClickAction(panel, e, 1), case 1 of a listener class
// that is lost). Guess, as ChatImageConfirmView's earlier inline listener had it: confirm sends the previewed picture
// (ChatAction.ConfirmImageSend) and closes the preview with the screen's go-back action.
package unnamed

import android.view.View

/** The chat picture preview's confirm button: sends the previewed picture and closes the preview. */
class ImageConfirmClickListener(
    private val panel: ChatImageConfirmView,
    private val event: ChatModalState.ImageConfirmation,
) : View.OnClickListener {
    override fun onClick(view: View) {
        panel.onReceive(ChatAction.ConfirmImageSend(event.image))
        panel.onReceive(panel.goBackAction)
    }
}
