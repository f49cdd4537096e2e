package unnamed

import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout

/** What a view stack needs to turn its top screen into a view: the factory and the layout it fills. */
class ViewStackConfig<S : Any>(
    val factory: TriFunction<ViewStackFrameLayout, S, ViewStack<S>, BaseViewHolder>,
    val host: ViewStackFrameLayout,
)
