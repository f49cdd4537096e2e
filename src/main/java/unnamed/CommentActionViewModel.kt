/*
 * Holds a click action, a confirmation state and a text, with value equality and hashing over
 * exactly these three fields.
 */
package unnamed

import com.ixratia.app.design.ConfirmationAction

class CommentActionViewModel(
    val onClickAction: UiAction,
    val state: ConfirmationAction.State,
    val text: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CommentActionViewModel) {
            return false
        }
        if (text != other.text) {
            return false
        }
        if (onClickAction != other.onClickAction) {
            return false
        }
        return state == other.state
    }

    /**
     * Folds text, action and state in that order with multiplier 31. It must use the same fields
     * as equals, so equal models always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + onClickAction.hashCode()
        return 31 * result + state.hashCode()
    }

    override fun toString(): String =
        "CommentActionViewModel(text=$text, onClickAction=$onClickAction, state=$state)"
}
