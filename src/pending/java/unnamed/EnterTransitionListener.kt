package unnamed

import kotlinx.coroutines.launch

/**
 * Lifecycle listener to observe enter transition's state and invoke initialization work when it completes.
 */
class EnterTransitionListener(
    private val owner: ContactInfoBottomSheet,
    private val sheet: ContactInfoBottomSheet,
    private val contact: ResultMapper3,
    private val listener: FocusHandler
) : BaseViewHolder.LifecycleCallbacks {
    /**
     * Runs in owner's scope after the transition ends, so the work is cancelled along with that
     * scope.
     */
    override fun onEnterTransitionEnd() {
        owner.scope.launch {
            sheet.handleInitialState(contact, listener)
        }
    }

    override fun onResume2() {}
    override fun onPause2() {}
}
