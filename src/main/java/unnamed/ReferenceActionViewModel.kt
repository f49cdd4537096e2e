/*
 * Holds a reference action's text, ConfirmationAction state and click action, with hand-written
 * value equality over all three. hashCode combines the same fields, so equal instances always hash
 * alike.
 */
package unnamed

import com.ixratia.app.design.ConfirmationAction

class ReferenceActionViewModel(
    val onClickAction: UiAction,
    val state: ConfirmationAction.State,
    val text: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceActionViewModel) return false
        return text == other.text && state == other.state && onClickAction == other.onClickAction
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + state.hashCode()
        return 31 * result + onClickAction.hashCode()
    }

    override fun toString(): String =
        "ReferenceActionViewModel(text=$text, state=$state, onClickAction=$onClickAction)"
}
