package unnamed

import android.view.ViewGroup

/**
 * The chat's picture full view (BranchFunction's case 2 built it over the chat's modal container). The first commit
 * also handed it an ImageCache as its listener (in no file, nothing reads it here) and extended ImageFullViewHolder,
 * which is ChatImageFullView.
 */
internal class StateViewHolder(
    group: ViewGroup,
    imageLoader: ImageLoader,
    contextHolder: EmptyContextHolder,
    mapper: ImageFullViewMapper,
) : ChatImageFullView(group, imageLoader, contextHolder, mapper) {
    /** ImageFullViewHolder's bindItem (no file declares or calls it): it passes EmptyContextHolder itself, not the contextHolder given to the constructor. */
    fun bindItem() = dispatch(EmptyContextHolder)
}
