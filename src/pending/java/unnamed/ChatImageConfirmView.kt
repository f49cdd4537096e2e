package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.wheely.R

abstract class ChatImageConfirmView<T : State3>(
    container: ViewGroup,
    imageLoader: ImageLoader,
    components: AppComponents?,
    goBackAction: GoBackAction,
    toImageConfirm: ImageConfirmSelector
) : BaseScreen(container, R.layout.view_chat_image_confirm, null), ReduxStoreHolder<T, Action2> {
    val imageLoader: ImageLoader
    val appComponents: AppComponents?
    val imageView: ImageView
    val denyButton: View
    val confirmButton: View

    init {
        this.imageLoader = imageLoader
        this.appComponents = components
        this.imageView = view.findViewById(R.id.chat_image_confirm_image)
        this.denyButton = view.findViewById(R.id.chat_image_deny)
        this.confirmButton = view.findViewById(R.id.chat_image_confirm)
        // Loads state.image into imageView from the state chosen by toImageConfirm.
        bindEditText(this, toImageConfirm) { state ->
            imageLoader.load(imageView, state.image)
        }
        // Deny sends goBackAction to this screen's onReceive.
        denyButton.setOnClickListener { onReceive(goBackAction) }
        AppResources.string
        // The deny button's accessibility label is resolved as a localized close string.
        denyButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, denyButton)
    }

    /**
     * The cast is unchecked, so a store state of another type fails only where T is used.
     */
    @Suppress("UNCHECKED_CAST")
    override val state: T
        get() = ChatStores.current.store().state as T
}
