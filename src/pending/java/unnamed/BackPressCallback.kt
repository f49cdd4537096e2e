/*
 * Back-press callback that runs whatever action onBackPressedAction holds at the moment of each
 * press.
 */
package unnamed

internal class BackPressCallback(
    private val onBackPressedAction: MutableValue<(() -> Unit)>,
    enabled: Boolean
) : BackCallback(enabled) {

    override fun handleOnBackPressed() {
        onBackPressedAction.value()
    }
}
