/*
 * Screen contract with a header, a coroutine scope named footer, an enabled flag and a confirm and
 * dismiss Listener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface ScreenHost {

    val header: ScreenHeader
    val footer: CoroutineScope
    val isEnabled: Boolean

    interface Listener {

        fun onConfirm()
        fun onDismiss()
    }
}
