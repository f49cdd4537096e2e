package unnamed

import android.view.ViewGroup

/**
 * The chat's picture preview (the lost ChatImageConfirmModal of the excluded SwitchFunction's case 4 built it over the
 * chat's modal container with the registry's ImageLoader). Its back is EmptyContextHolder.
 *
 * Binds defaults with the shared EmptyContextHolder.INSTANCE, not with the moodState passed to the
 * constructor. (The first commit's onBind, StoreDefaults.bindDefaults(this, EmptyContextHolder.INSTANCE): the
 * defaults are ChatImageConfirmView's bindings, made in its init with the back action it is given.)
 */
internal class ViewHostHolder(
    viewGroup: ViewGroup,
    imageLoader: ImageLoader,
    moodState: EmptyContextHolder,
) : ChatImageConfirmView(viewGroup, imageLoader, EmptyContextHolder, { state: AppState -> state.openedChat()?.modalState as? ChatModalState.ImageConfirmation })
