package unnamed

import android.view.ViewGroup

class ViewHostHolder(
    viewGroup:ViewGroup,
    lifecycle: ViewLifecycle,
    dispatcher: ActionDispatcher,
    moodState: EmptyContextHolder,
    mainContainer: MainContainer
) : ChatImageConfirmView<AppState>(viewGroup, lifecycle, dispatcher, moodState, mainContainer), StateBinder {
/**
 * Binds defaults with the shared EmptyContextHolder.INSTANCE, not with the moodState passed to the
 * constructor.
 */
public override fun onBind() {
    StoreDefaults.Companion.bindDefaults(this, EmptyContextHolder.INSTANCE)
}
}
