/*
 * Composable wrapper that calls content with tf's current value as its scope.
 */
package unnamed

import androidx.compose.runtime.Composable

class SlotContentLambda(val content: @Composable (ContentScope) -> Unit, val tf: ActionPair) {
    @Composable
    fun invoke() {
        content(tf.value)
    }
}
