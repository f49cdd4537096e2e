package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.`lPt7$cON`
import kotlin.jvm.internal.Lambda

class FocusKeyEventLambda(
    @JvmField val direction: Int,
    @JvmField val rect: BoundsRect,
    @JvmField val callback: `lPt7$cON`,
    @JvmField val node: FocusTargetNode,
) : Lambda<Boolean?>(1), (BoundsSearch.Scope) -> Boolean? {

    /**
     * Returns true as soon as a target is found, and false only once the scope cannot search
     * further.
     */
    override fun invoke(scope: BoundsSearch.Scope): Boolean? {
        val found = FocusSearch.searchFrom(direction, rect, callback, node)
        // null keeps the search going while there is still more to look through
        return if (!found && scope.canSearchFurther()) null else found
    }
}
