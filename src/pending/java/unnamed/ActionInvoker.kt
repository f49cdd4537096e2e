/*
 * Callback that shows the held dialog each time it is invoked.
 */
package unnamed

class ActionInvoker(
    @JvmField val dialog: DialogController
) : () -> Unit {

    override fun invoke() {
        dialog.show()
    }
}
