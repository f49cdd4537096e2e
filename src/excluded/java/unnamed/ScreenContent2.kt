/*
 * Holds the arguments of one ScreenContent call so the call can run later as a (Composer, Int) ->
 * Unit lambda.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import androidx.compose.runtime.Composer

class ScreenContent2(
    private val modifier: LayoutOwner,
    private val state: ScreenState,
    private val content: ComposableLambda,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the stored flags go through updateChangedFlags, with bit 1 set first; the changed
        // value given to invoke is not passed on.
        ScreenContent(
            modifier = modifier,
            state = state,
            content = content,
            `$composer` = composer,
            `$changed` = CommonUtils2.updateChangedFlags(changedFlags or 1)
        )
    }
}
