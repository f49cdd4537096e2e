package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A block queued on a holder that is not resumed: it is launched in the holder's scope on each resume. */
class DispatchBlock(
    private val holder: BaseViewHolder,
    private val block: suspend CoroutineScope.() -> Unit,
) : BaseViewHolder.LifecycleCallbacks {

    override fun onResume() {
        holder.scope.launch(block = block)
    }

    override fun onDestroy() {}
}
