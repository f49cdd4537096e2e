package unnamed

import android.view.ViewGroup

internal class StateViewHolder(
    group: ViewGroup,
    imageLoader: ImageLoader,
    listener: ViewHolderListener,
    contextHolder: EmptyContextHolder,
    mapper: ImageFullViewMapper,
) : ImageFullViewHolder<AppState>(group, imageLoader, listener, contextHolder, mapper), ActionDispatcher {
    override fun bindItem() {
        // This passes EmptyContextHolder itself, not the contextHolder given to the constructor.
        StoreDefaults.dispatchToStore(this, EmptyContextHolder)
    }
}
