package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.wheely.R

/**
 * The state comes from ChatModalStore.current() through an unchecked cast to T.
 */
abstract class ChatImageFullView<T : UiState>(
    container: ViewGroup,
    protected val imageLoader: ImageLoader,
    protected val chatController: ChatModalController?,
    goBackAction: NavigationAction,
    toImageFullView: ImageFullViewSelector,
) : InflatedView(container, R.layout.view_chat_image_full_view, null), StateSubscriber<T, UiAction> {

    protected val fileProviderAuthority = "com.ixratia.wheely.provider.FileProvider"

    private val imageView: ImageView = root.findViewById(R.id.chat_image_full_view_image)
    private val closeButton: View = root.findViewById(R.id.chat_image_full_view_close)
    private val shareButton: View = root.findViewById(R.id.chat_image_full_view_share)

    init {
        observe(this, toImageFullView, ::onStateChange)
        ViewTweaks.applyDefaults(shareButton)

        ViewTweaks.applyDefaults(closeButton)
        // This cast throws ClassCastException unless the subclass also implements ChatModalView.
        closeButton.setOnClickListener(CloseClickListener(this as ChatModalView, goBackAction))
        // Reading the lateinit string table fails fast when it has not been set up yet.
        zq.string
        closeButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, closeButton)
    }

    /**
     * Because of erasure, a wrong T is not caught here but where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    final override val state: T
        get() = ChatModalStore.current().state as T
}
