/*
 * Cancels the dismiss handle with false, then sets the owner's menu status to Closed.
 */
package unnamed

class ResetStateAction(
    val owner: ContextMenuState,
    val dismissHandle: DismissJob,
) : Function0<Unit> {
    override fun invoke() {
        dismissHandle.cancel(false)
        owner.status.value = ContextMenuState.Status2.Closed
    }
}
