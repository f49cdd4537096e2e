package unnamed

/**
 * The edit-favourite screen's close (EmptyContextHolder): a name that differs from the saved
 * favourite's is sent, and the screen closes with it.
 */
internal class RenameItemAction : ReduxComponent<Action, AppState>() {
    override fun isRelevant(action: Action, state: AppState): Boolean {
        val typedAction = action as EmptyContextHolder

        var result = false
        val menu = state.getOrderTimeState()
        // Not relevant when there is no menu or a modal is open.
        if (menu == null || menu.modalState != null) return result

        // A menu without a matching order throws.
        val order = state.getMatchingOrder() ?: throw IllegalArgumentException("Required value was null.")

        // Sends the new name and closes only when it differs from the order's name.
        if (menu.name != order.name) {
            result = true
            this.dispatch(EditAction.SendNameChangedAndCloseAction(menu.name))
        }

        return result
    }
}
