/*
 * After a 300 ms delay, shows the IME through the view's insets controller, if it has one.
 */
package unnamed

import android.view.WindowInsets
import kotlinx.coroutines.delay
import com.ixratia.uilib2.particles.StyledEditText

internal suspend fun showKeyboard(
    view: StyledEditText,
) {
    delay(300L)
    view.windowInsetsController?.show(WindowInsets.Type.ime())
}
