/*
 * Wraps an OnBackPressedDispatcher as a no-argument function whose call runs its back handling.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

class BackPressedFunction(private val receiver: OnBackPressedDispatcher) : () -> Unit {

    override fun invoke() = receiver.onBackPressed()
}
