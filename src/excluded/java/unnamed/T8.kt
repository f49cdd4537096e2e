package unnamed

import androidx.compose.foundation.gestures.lpT2

/** Drag step that runs [block] on the drag scope of [state], ignoring the current anchors. */
fun anchoredDragBlock(
        state: AnchoredDragState,
        block: lpT2,
): suspend DragAnchorScope.(DragAnchors) -> Unit = {
    block.invoke(state.dragScope)
}
