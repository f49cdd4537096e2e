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
    goBackAction: Action,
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
        // Loads state.image into imageView from the state chosen by toImageConfirm (a closing preview has none).
        observe(this, toImageConfirm) { state ->
            state?.let { imageLoader.load(null, it.image).into(imageView) }
        }
        // Deny sends goBackAction to this screen's onReceive.
        denyButton.setOnClickListener { onReceive(goBackAction) }
        // The confirm button's listener is in no file (the lost ChatImageConfirmModal set it): written, a guess.
        confirmButton.setOnClickListener {
            toImageConfirm(state)?.let { onReceive(ChatAction.ConfirmImageSend(it.image)) }
            onReceive(goBackAction)
        }
        // The deny button's accessibility label is resolved as a localized close string (the first commit's read of
        // its string table before it, AppResources.string, waits in ChatImageConfirmView.2.kt).
        denyButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, denyButton)
    }
}
