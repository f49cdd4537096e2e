/*
 * Handles key events from a device that supports source 513 and is not virtual, where the action
 * type equals 2 and the event source is not 257. Key codes 19 to 22 return focusManager flags 5,
 * 6, 3 and 4 in that order. Key code 23 calls C() on the keyboard controller and returns true. Any
 * other case returns false.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DirectionalKeyHandler(
    val focusManager: FlagAccessor,
    val keyboard: Presenter
) : Lambda<Boolean>(1), Function1<KeyEventWrapper, Boolean> {
    override fun invoke(keyEvent: KeyEventWrapper): Boolean {
        var isDirectInput: Boolean
        val event = keyEvent.nativeKeyEvent

        // This local keyboard shadows the keyboard property, so the controller below is reached
        // through this.keyboard.
        val keyboard = event.device
        if (keyboard?.supportsSource(513) == true
            && !keyboard.isVirtual
            && Reducer.isEqual(Utils.keyActionType(event), 2)
            && event.source != 257) {

            val pressed = KeyEventChecks.hasKeyCode(19, event)
            val keyboardManager = focusManager

            when {
                pressed -> isDirectInput = keyboardManager.isFlagSet(5)
                KeyEventChecks.hasKeyCode(20, event) -> isDirectInput = keyboardManager.isFlagSet(6)
                KeyEventChecks.hasKeyCode(21, event) -> isDirectInput = keyboardManager.isFlagSet(3)
                KeyEventChecks.hasKeyCode(22, event) -> isDirectInput = keyboardManager.isFlagSet(4)
                // True is returned even when keyboardController is null and C() is skipped.
                KeyEventChecks.hasKeyCode(23, event) -> {
                    this.keyboard.keyboardController?.C()
                    isDirectInput = true
                }
                else -> isDirectInput = false
            }
        } else {
            isDirectInput = false
        }
        return isDirectInput
    }
}
