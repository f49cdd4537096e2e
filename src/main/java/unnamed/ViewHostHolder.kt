package unnamed

import android.view.ViewGroup

/**
 * The chat's picture preview (the lost ChatImageConfirmModal of the excluded SwitchFunction's case 4 built it over the
 * chat's modal container with the registry's ImageLoader). Its back is EmptyContextHolder.
 */
internal class ViewHostHolder(
    viewGroup: ViewGroup,
    imageLoader: ImageLoader,
    moodState: EmptyContextHolder,
) : ChatImageConfirmView(viewGroup, imageLoader, moodState, { state: AppState -> state.openedChat()?.modalState as? ChatModalState.ImageConfirmation })
