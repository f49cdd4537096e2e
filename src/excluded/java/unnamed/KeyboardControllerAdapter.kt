/*
 * Adapts a state holder to Compose's SoftwareKeyboardController: C calls the scope's show only
 * when the holder's store returns a non-null value, and Code calls hide every time.
 */
package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardControllerAdapter(
    private val controller: StateHolder5,
) : SoftwareKeyboardController {
    override fun C() {
        val controller = controller
        controller.store.get()?.run { controller.scope.show() }
    }

    override fun Code() {
        controller.scope.hide()
    }
}
