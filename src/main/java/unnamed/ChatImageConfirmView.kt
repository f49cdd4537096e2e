package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.wheely.R

/**
 * The picture picked for the chat, before it goes out: deny sends goBackAction; confirm sends the picture
 * (ChatAction.ConfirmImageSend) and closes the preview. (The first commit read the state through ChatStores with an
 * unchecked cast; the screen's StateBinder reads the app store.)
 */
abstract class ChatImageConfirmView(
    container: ViewGroup,
    imageLoader: ImageLoader,
    val goBackAction: Action,
    toImageConfirm: (AppState) -> ChatModalState.ImageConfirmation?,
) : BaseScreen(container, R.layout.view_chat_image_confirm, null), StateBinder {
    val imageLoader: ImageLoader
    val imageView: ImageView
    val denyButton: View
    val confirmButton: View

    init {
        this.imageLoader = imageLoader
        this.imageView = view.findViewById(R.id.chat_image_confirm_image)
        this.denyButton = view.findViewById(R.id.chat_image_deny)
        this.confirmButton = view.findViewById(R.id.chat_image_confirm)
        // Each preview state (a closing preview has none) is bound by ClickBindingFunction: its picture loads into
        // imageView and the confirm button sends that picture.
        val bindPreview = ClickBindingFunction(
            1, this, ChatImageConfirmView::class.java, "bindPreview",
            "bindPreview(Lunnamed/ChatModalState\$ImageConfirmation;)V", 0
        )
        observe(this, toImageConfirm) { state -> state?.let(bindPreview) }
        // Deny sends goBackAction to this screen's onReceive.
        denyButton.setOnClickListener { onReceive(goBackAction) }
        // The deny button's accessibility label is resolved as a localized close string (the first commit's read of
        // its string table before it, AppResources.string, waits in ChatImageConfirmView.2.kt).
        denyButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, denyButton)
    }
}
