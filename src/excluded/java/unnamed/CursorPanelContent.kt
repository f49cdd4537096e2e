/*
 * Composes a text field's cursor area. A Layout is measured by ContentMeasurePolicy2 from the menu
 * data, layout, content and density. A selection bar follows, and a cursor handle is added when
 * allowed, both driven by contextMenuState.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

class CursorPanelContent(
    val contextMenuState: SelectionState,
    val contextMenuData: Presenter,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onSelectionChange: (TextLayoutResult) -> Unit,
    val layoutState: TextFieldState,
    val contentState: OffsetMapping,
    val localConfig: Density,
    val selectionId: Int
) {
    @Composable
    fun Content() {
        val measurePolicy = ContentMeasurePolicy2(
            contextMenuData,
            onSelectionChange,
            layoutState,
            contentState,
            localConfig,
            selectionId
        )
        Layout(measurePolicy = measurePolicy, modifier = Modifier)

        val barVisible = contextMenuData.handleState != HandleState.None && contextMenuData.bar != null &&
                contextMenuData.bar!!.isBar() && enabled
        SelectionBar(contextMenuState, barVisible)
        // The handle needs the Cursor state and an editable, enabled field, so read-only fields
        // can still show the bar but never a handle.
        if (contextMenuData.handleState == HandleState.Cursor && !readOnly && enabled) CursorHandle(contextMenuState)
    }
}
