/*
 * Holder that uses SwipeDismissFrameLayout for both type arguments and passes switchable, the
 * layout and groupId to SwipeDismissHolder.
 */
package unnamed

import android.annotation.SuppressLint

import com.ixratia.commons.ui.SwipeDismissFrameLayout

@SuppressLint("ClickableViewAccessibility")
class SwipeDismissViewHolder(
    switchable: Switchable,
    frameLayout: SwipeDismissFrameLayout,
    groupId: Int,
) : SwipeDismissHolder<SwipeDismissFrameLayout, SwipeDismissFrameLayout>(switchable, frameLayout, groupId)
