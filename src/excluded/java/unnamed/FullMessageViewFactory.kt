/*
 * Builds the view for a Braze in-app message. Full messages get a FullMessageView filled from the
 * image URL, header, text and first button label. Every other type goes to the default view
 * factory that BrazeInAppMessageManager picks for that message.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory

class FullMessageViewFactory : IInAppMessageViewFactory {
    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View {
        val inAppMessageView: View
        when (inAppMessage.messageType) {
            // The FULL type is taken to mean the object is an InAppMessageFull, and the cast
            // throws otherwise; only the first button's label is used, and none if there are no
            // buttons.
            MessageType.FULL -> {
                val msgView = FullMessageView(activity)
                inAppMessageView = msgView

                (inAppMessage as InAppMessageFull).let { full ->
                    // Blank texts are passed on as missing
                    msgView.message = InAppMessage(
                        full.imageUrl?.takeIf { !it.isBlank() },
                        full.header?.takeIf { !it.isBlank() },
                        full.message,
                        full.messageButtons.firstOrNull()?.text?.takeIf { !it.isBlank() }
                    )
                }
            }
            else -> {
                // The !! throws if the manager returns no default factory for this message.
                val defImpl = BrazeInAppMessageManager.getInstance()
                    .getDefaultInAppMessageViewFactory(inAppMessage)!!
                inAppMessageView = defImpl.createInAppMessageView(activity, inAppMessage)
            }
        }
        return inAppMessageView
    }
}
