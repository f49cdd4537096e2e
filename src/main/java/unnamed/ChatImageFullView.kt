package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.wheely.R

/**
 * A chat picture over the whole chat: the picture of the state's full view, and a close button that sends
 * goBackAction. (The first commit read the state through ChatModalStore.current() with an unchecked cast; the
 * screen's StateBinder reads the app store.)
 */
abstract class ChatImageFullView(
    container: ViewGroup,
    protected val imageLoader: ImageLoader,
    goBackAction: Action,
    toImageFullView: (AppState) -> ChatModalState.ImageFullView?,
) : BaseScreen(container, R.layout.view_chat_image_full_view, null), StateBinder {

    protected val fileProviderAuthority = "com.ixratia.wheely.provider.FileProvider"

    private val imageView: ImageView = view.findViewById(R.id.chat_image_full_view_image)
    private val closeButton: View = view.findViewById(R.id.chat_image_full_view_close)
    private val shareButton: View = view.findViewById(R.id.chat_image_full_view_share)

    init {
        observe(this, toImageFullView, ::onStateChange)
        // The buttons' default styling (ViewTweaks) and the string table's read wait in ChatImageFullView.2.kt.
        // CloseClickListener (in no file) handed goBackAction to the screen: inline here.
        closeButton.setOnClickListener { dispatch(goBackAction) }
        closeButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, closeButton)
    }

    /** Loads the picture of the open full view; a state without one (closing) leaves the view as it is. */
    private fun onStateChange(fullView: ChatModalState.ImageFullView?) {
        val content = fullView?.content as? ChatMessageContent.File ?: return
        imageLoader.load(null, content.url).into(imageView)
    }
}
