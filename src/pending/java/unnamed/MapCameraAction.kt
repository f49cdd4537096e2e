/*
 * Deferred call that, when invoked, shows the owner floating view with the stored block, flags,
 * tag and callback.
 */
package unnamed

class MapCameraAction(
    private val owner: FloatingView,
    private val block: () -> Unit,
    private val params: DisplayFlags,
    private val tag: String,
    private val callback: Callback,
) : () -> Unit {
    override operator fun invoke() {
        owner.show(block, params, tag, callback)
    }
}
