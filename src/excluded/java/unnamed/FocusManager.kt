/*
 * Declares the focus contract: it holds the focus modifier and focus state, requests and moves
 * focus by direction or order, dispatches key events, and reports focus bounds and semantics.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

internal interface FocusManager : FlagAccessor {
    fun addListener(listener: EventListener6)

    fun requestFocus(focusModifier: FocusTargetNode)

    fun getFocusModifier(): Modifier

    fun getFocusStateProvider(): FocusEventListener

    fun dispatchKeyEvent(keyEvent: KeyEvent, performMoveFocus: () -> Boolean): Boolean

    /**
     * The result is a nullable Boolean, so callers must handle null separately from true and
     * false.
     */
    fun findFocus(
        direction: Int,
        rectInRoot: Bounds?,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean?

    fun getFocusStateHolder(): FocusStateHolder

    fun getFocusRect(): Bounds?

    fun hasFocus(): Boolean

    fun addSemantics(props: SemanticsPropertyProvider)

    fun moveFocus(direction: Int, refreshEvents: Boolean, force: Boolean): Boolean

    fun processKeyEvent(event: KeyEvent): Boolean

    fun reset()

    fun moveToNext(target: FocusOrder): Boolean
}
