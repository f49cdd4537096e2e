/*
 * Reacts to each new ReadyState by storing it as the coordinates of the presenter and of its
 * current layout. When enabled, it then refreshes toolbar and handle visibility according to the
 * handle mode and updates the focused rectangles. Last, it pushes the fresh layout geometry to the
 * platform input of the input session. All collaborators are fixed at construction, and every
 * invoke reads presenter state afresh, so repeated calls simply overwrite the previous visibility
 * values.
 */
package unnamed

internal class SelectionStateHandler(
    private val presenter: Presenter,
    private val enabled: Boolean,
    private val window: WindowFocusSource,
    private val manager: SelectionManager,
    private val textFieldState: TextFieldState,
    private val offsetMapping: OffsetMapping
) : Function1<ReadyState, Unit> {
    override fun invoke(readyState: ReadyState) {
        presenter.coordinates = readyState
        // The layout gets the same coordinates only when one exists; a null layout is skipped here
        // and checked again below.
        presenter.currentLayout()?.coordinates = readyState
        if (enabled) {
            if (presenter.handleMode() == HandleMode.Selection) {
                // The toolbar is shown only when it was requested and the window has focus; in
                // every other case it is hidden.
                if (presenter.toolbarRequested.value as Boolean && window.isFocused()) {
                    manager.showToolbar()
                } else {
                    manager.hideToolbar()
                }
                presenter.startHandleVisible.value = SelectionHandles.isHandleInBounds(manager, true)
                presenter.endHandleVisible.value = SelectionHandles.isHandleInBounds(manager, false)
                // In selection mode the cursor handle follows whether the current selection is
                // collapsed, independent of the start and end handle checks above.
                presenter.cursorHandleVisible.value = TextRanges.isCollapsed(textFieldState.selection)
            } else if (presenter.handleMode() == HandleMode.Cursor) {
                // In cursor mode only the cursor handle is updated, using the start-handle bounds
                // check.
                presenter.cursorHandleVisible.value = SelectionHandles.isHandleInBounds(manager, true)
            }
            FocusedRects.update(presenter, textFieldState, offsetMapping)
            // Each missing piece (layout, focused session, coordinates, attachment, decoration
            // coordinates) ends the call quietly after the visibility work, leaving platform input
            // untouched.
            val layout = presenter.currentLayout() ?: return
            val session = presenter.inputSession
            if (session != null && presenter.hasFocus()) {
                val coordinates = layout.coordinates ?: return
                if (coordinates.isAttached()) {
                    val decorationCoordinates = layout.decorationCoordinates ?: return
                    val selectionSwitch = SwitchFunction(3, coordinates)
                    val bounds = BoundsCalculator.calculate(coordinates)
                    // Decoration bounds are expressed in the local space of the text coordinates,
                    // matching the other bounds sent with the update.
                    val decorationBounds = coordinates.localBoundsOf(decorationCoordinates, false)
                    // Only the session that is still active receives the new layout.
                    if (session.owner.activeSession.get() == session) {
                        session.platformInput.updateLayout(
                            textFieldState,
                            offsetMapping,
                            layout.layoutResult,
                            selectionSwitch,
                            bounds,
                            decorationBounds
                        )
                    }
                }
            }
        }
    }
}
