/*
 * Links a text field's input session to the input method. reset and startSession each launch a
 * TextInputSessionLauncher on the node's coroutine scope, but only while the node is attached, and
 * keep the job that close later cancels. updateState pushes new field state to the active session
 * and its connections and clears the cursor monitor's cached layout. It then either reports a
 * selection change, restarts input, or refreshes each active connection. updateLayout refills that
 * cache under the monitor's lock, and updateRect stores the focused rectangle. notifyFocus emits
 * on a lazily created replaying signal, which close clears.
 */
package unnamed

import android.graphics.Rect
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class TextInputSessionHolder : TextInputSession() {
    /**
     * Read by updateState, updateRect and updateLayout, each of which does nothing while it is
     * null.
     */
    var session: SessionState? = null
    /**
     * Created on first use by restartSignal, and only when ApiLevelCheck.isSupported holds.
     */
    private var restartChannel: MutableSharedFlow<Unit>? = null
    private var job: Job? = null

    override fun reset() {
        // With no node, nothing is launched and job keeps its previous value.
        val currentNode = node ?: return
        val launcher = SessionLauncher(
            null,
            this,
            currentNode,
            null,
        )

        // When the node is not attached, job is set to null and no coroutine starts.
        job = if (currentNode.isAttached) {
            currentNode.coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = TextInputSessionLauncher(currentNode, launcher, null)
            )
        } else null
    }

    override fun startSession(
        refineCallback: TextFieldState,
        options: TextStyleHolder,
        editHandler: EditHandler,
        onActivationContextChanged: ImeActionHandler
    ) {
        // The config is built before the node check, so it is discarded when there is no node.
        val config = ConfigApplier(
            refineCallback,
            this,
            options,
            editHandler,
            onActivationContextChanged,
        )

        val currentNode = node ?: return
        val launcher = SessionLauncher(
            config,
            this,
            currentNode,
            null,
        )

        job = if (currentNode.isAttached) {
            currentNode.coroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = TextInputSessionLauncher(currentNode, launcher, null)
            )
        } else null
    }

    override fun updateState(old: TextFieldState?, new: TextFieldState) {
        val activeSession = session ?: return

        // Compares the session's old state with the new one before the old state is overwritten on
        // the next step.
        val selectionEquals = SelectionRange.isSame(activeSession.state.selection, new.selection) &&
                activeSession.state.composition == new.composition

        activeSession.state = new

        // Every connection whose reference still yields an object gets the new state; cleared
        // references are skipped.
        run {
            val size = activeSession.connections.size
            for (i in 0 until size) {
                val connection = activeSession.connections[i].get()
                connection?.let {
                    it.state = new
                }
            }
        }

        val monitor = activeSession.cursorMonitor
        // Clears cached layout under the monitor's lock, so cursor updates cannot use layout from
        // the old state until updateLayout supplies fresh data.
        synchronized(monitor.lock) {
            monitor.textFieldState = null
            monitor.offsetMap = null
            monitor.textLayout = null
            monitor.innerBounds = null
            monitor.outerBounds = null
        }

        // Structural equality of the two states decides which of the branches below runs.
        val alreadyHasFocus = old == new

        if (alreadyHasFocus) {
            if (!selectionEquals) {
                val imeManager = activeSession.imeManager
                val newSelStart = SelectionRange.startOf(new.selection)
                val newSelEnd = SelectionRange.endOf(new.selection)

                // The session state is already the new state here, so this composition comes from
                // new.
                val composition = activeSession.state.composition
                // When there is no composition, both composition ends are reported as -1.
                val newCompStart = if (composition != null) SelectionRange.startOf(composition.packedValue) else -1
                val newCompEnd = if (composition != null) SelectionRange.endOf(composition.packedValue) else -1

                imeManager.updateSelection(newSelStart, newSelEnd, newCompStart, newCompEnd)
            }
        } else {
            // Input restarts when the text differs, or when the selection is unchanged but the
            // composition differs. For example, the same text with selection 2..2 and composition
            // 0..2 changing to none restarts input.
            if (old != null &&
                (old.content.text != new.content.text ||
                        (SelectionRange.isSame(old.selection, new.selection) &&
                        old.composition != new.composition))
            ) {
                val imeManager = activeSession.imeManager
                imeManager.manager().restartInput(imeManager.view)
            } else {
                val iterator = activeSession.connections.size
                for (i in 0 until iterator) {
                    val connection = activeSession.connections[i].get() ?: continue
                    val value: TextFieldState = activeSession.state
                    val imeManager = activeSession.imeManager

                    // Only connections whose active flag is set receive the state and the IME
                    // updates.
                    val textChanged = connection.active

                    if (textChanged) {
                        connection.state = value

                        // Extracted text is sent only to connections monitoring it, using their
                        // stored token.
                        if (connection.monitorExtractedText) {
                            val inputMethodManager = connection.extractedTextToken
                            val text = toExtractedText(value)
                            imeManager.manager().updateExtractedText(imeManager.view, inputMethodManager, text)
                        }

                        val composition = value.composition
                        val newCompStart = if (composition != null) SelectionRange.startOf(composition.packedValue) else -1
                        val newCompEnd = if (composition != null) SelectionRange.endOf(composition.packedValue) else -1

                        val newSelStart = SelectionRange.startOf(value.selection)
                        val newSelEnd = SelectionRange.endOf(value.selection)

                        imeManager.updateSelection(newSelStart, newSelEnd, newCompStart, newCompEnd)
                    }
                }
            }
        }
    }

    override fun close() {
        job?.cancel()
        job = null

        // Clearing the replay cache stops a later collector from seeing a restart signal emitted
        // before close.
        restartSignal()?.resetReplayCache()
    }

    override fun updateRect(value: Rectangle) {
        val activeSession = session ?: return

        // Float bounds are rounded to whole pixels, so a left edge of 10.6 becomes 11.
        value.let { rect ->
            activeSession.focusedRect = Rect(
                rect.left.roundToInt(),
                rect.top.roundToInt(),
                rect.right.roundToInt(),
                rect.bottom.roundToInt(),
            )

            // The view requests the rectangle on screen only when the session has no connections.
            if (activeSession.connections.isEmpty()) {
                activeSession.focusedRect?.let { bounds ->
                    activeSession.view.requestRectangleOnScreen(Rect(bounds))
                }
            }
        }
    }

    override fun updateLayout(
        textFieldState: TextFieldState,
        paragraph: OffsetMap,
        textFieldCoordinates: TextLayout,
        rectangleCoordinates: TransformHandler,
        innerBounds: Rectangle,
        onCaretRectChanged: Rectangle
    ) {
        val activeSession = session ?: return

        val monitor = activeSession.cursorMonitor
        synchronized(monitor.lock) {
            monitor.textFieldState = textFieldState
            monitor.offsetMap = paragraph
            monitor.textLayout = textFieldCoordinates
            monitor.innerBounds = innerBounds
            monitor.outerBounds = onCaretRectChanged

            // An update is sent only when one is pending or monitoring is enabled; otherwise the
            // data is just cached.
            if (monitor.updatePending || monitor.monitorEnabled) {
                monitor.sendUpdate()
            }
        }
    }

    override fun notifyFocus() {
        // With replay 1 and DROP_LATEST, tryEmit never suspends. Nothing is emitted when the
        // signal is unsupported.
        restartSignal()?.tryEmit(Unit)
    }

    private fun restartSignal(): MutableSharedFlow<Unit>? {
        if (restartChannel != null) return restartChannel
        return if (!ApiLevelCheck.isSupported) return null else {
            MutableSharedFlow<Unit>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_LATEST
            ).also { restartChannel = it }
        }
    }
}
