package unnamed

internal class RenameItemAction : ReduxComponent<Action, AppState>() {
    override fun isRelevant(action: Action, state: AppState): Boolean {
        val typedAction = action as FactoryKind
        val orderState = state as OrderState

        var result = false
        val menu = Mapper2.getOrderTimeState(orderState)
        // Not relevant when there is no menu or a modal is open.
        if (menu == null || menu.modalState != null) return result

        // A menu without a matching order throws.
        val order = Mapper2.getMatchingOrder(orderState) ?: throw IllegalArgumentException("Required value was null.")

        // Sends the new name and closes only when it differs from the order's name.
        if (menu.name != order.name) {
            result = true
            this.dispatch(EditAction.SendNameChangedAndCloseAction(menu.name))
        }

        return result
    }
}
