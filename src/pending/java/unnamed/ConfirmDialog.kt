/*
 * Clickable node that adds optional confirm and dismiss callbacks on top of the base click
 * handling. Its semantics expose dismiss as a labelled secondary click action. Input handling
 * builds the press, tap, confirm and dismiss handlers and runs them together in one tap-gesture
 * block.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class ConfirmDialog(
    source: PointerInputSource,
    indication: IndicationSource,
    clickEnabled: Boolean,
    label: String?,
    role: ClickRole,
    onClick: () -> Unit,
) : AbstractClickableNode(source, indication, clickEnabled, label, role, onClick) {
    var title: String? = null
    var onDismiss: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null

    override fun applySemantics(receiver: ValueStore) {
        // The action is registered only if onDismiss is set when semantics are applied, but it
        // reads onDismiss again when it is invoked.
        onDismiss?.let { receiver.putValue(SemanticsActionKeys.SecondaryClick, LabeledAction(title) { onDismiss?.invoke(); true }) }
    }

    override suspend fun handleInteraction(scope: ViewConfigurationProvider) {
        // Each of these two handlers is null when the node is disabled or when its callback is
        // unset.
        val confirmHandler = if (enabled && onConfirm != null) ConfirmGestureHandler(0, this) else null
        val dismissHandler = if (enabled && onDismiss != null) DismissGestureHandler(0, this) else null
        val pressHandler = ClickableInvokeSuspend(this, null)
        val tapHandler = NavStateRestorer(0, this)
        coroutineScope(TapGestureBlock(scope, pressHandler, dismissHandler, confirmHandler, tapHandler, null))
    }
}
