/*
 * Wraps a composable lambda so that invoking the object renders it through ContentFrame.
 */
package unnamed

import androidx.compose.runtime.Composable

class ContentWrapper3(val content: @Composable () -> Unit) {

    @Composable
    operator fun invoke() {
        ContentFrame(content)
    }
}
