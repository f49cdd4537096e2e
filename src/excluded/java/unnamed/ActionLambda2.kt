/*
 * Holds three actions in one function class, picked by the type field: hide a node only if it is
 * shown, put an empty progress range into a value store, or look up a view's back-pressed
 * dispatcher owner tag. The companion keeps one shared instance of each action, all built with
 * arity 1.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import android.view.View

internal class ActionLambda2(
    arity: Int,
    val type: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> {
            val node = p1 as ComposeNode
            if (node.isShown()) {
                node.setShown(false)
            }
            Unit
        }
        1 -> {
            val store = p1 as ValueStore
            val uy = ProgressRange.EMPTY
            val nk = StateRecordKey.PROGRESS_RANGE
            store.putValue(nk, uy)
            Unit
        }
        else -> {
            val view = p1 as View
            val tag = view.getTag(com.ixratia.wheely.R.id.view_tree_on_back_pressed_dispatcher_owner)
            // The safe cast yields null when the tag is missing or holds another type.
            tag as? BackPressedLifecycleOwner
        }
    }

    companion object {
        @JvmField
        val CLOSE_IF_SHOWN = ActionLambda2(1, 0)

        @JvmField
        val REGISTER_CALLBACK = ActionLambda2(1, 1)

        @JvmField
        val FIND_BACK_DISPATCHER_OWNER = ActionLambda2(1, 2)
    }
}
