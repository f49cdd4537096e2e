/*
 * A LifecycleOwner that also exposes an OnBackPressedDispatcher.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

interface BackPressedLifecycleOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
