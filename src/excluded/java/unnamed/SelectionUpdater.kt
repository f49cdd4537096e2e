/*
 * Applies a selection request: offsets not from a handle are mapped back through the offset
 * mapping. When selection is enabled and the range differs from the current selection and fits the
 * text, the controller is updated and a new field value with the range is sent. Returns true only
 * then.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

class SelectionUpdater(
    val offsetMapping: OffsetMapper,
    val selectionEnabled: Boolean,
    val textFieldState: TextFieldState,
    val selectionController: SelectionController,
    val onSelectionChange: Presenter
) : (Int, Int, Boolean) -> Boolean {
    override fun invoke(rawStart: Int, rawEnd: Int, rawIsFromHandle: Boolean): Boolean {
        val mapping = offsetMapping
        val start = if (rawIsFromHandle) rawStart else mapping.transformedToOriginal(rawStart)
        val end = if (rawIsFromHandle) rawEnd else mapping.transformedToOriginal(rawEnd)
        var selectionUpdated = false
        if (selectionEnabled) {
            val selection = textFieldState.selection
            val rangeMarker = TextRangeSupport.marker
            // Check if selection changed.
            if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                val controller = selectionController
                // Check if the selection offsets are within boundaries.
                if (min(start, end) >= 0 && max(start, end) <= textFieldState.text.text.length) {
                    // Only a non-empty range not from a handle activates the controller; otherwise
                    // it calls setVisible(false) and sets mode None.
                    if (!rawIsFromHandle && start != end) {
                        controller.setActive(true)
                    } else {
                        controller.setVisible(false)
                        controller.setMode(HandleMode.None)
                    }
                    val newTextFieldValue = TextFieldState(
                        textFieldState.text,
                        RangeFactory.create(start, end),
                        null
                    )
                    onSelectionChange.onValueChange.invoke(newTextFieldValue)
                    selectionUpdated = true
                } else {
                    controller.setVisible(false)
                    controller.setMode(HandleMode.None)
                }
            }
        }

        return selectionUpdated
    }
}
