/*
 * Back callback that sends each back press to onBack, passing itself as the argument.
 */
package unnamed

class OnBackPressedCallbackAdapter(
    onBack: (BackCallback) -> Unit,
    enabled: Boolean,
) : BackCallback(enabled) {
    val onBack = onBack
    override fun handleOnBackPressed() {
        onBack(this)
    }
}
