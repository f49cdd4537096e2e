/*
 * Holds every argument of one JuniorTabRowContent call, plus the caller's changed flags, so the
 * Compose runtime can invoke it with a fresh Composer and re-run that same call. This is the usual
 * restart-lambda pattern, where a composable re-executes with identical inputs.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/** Calls [JuniorTabRowContent] again with the arguments it was first called with. */
internal class ContentLambda10(
    @JvmField val state: TabRowState,
    @JvmField val config: TabRowConfig,
    @JvmField val modifier: Modifier,
    @JvmField val alignment: Alignment,
    @JvmField val startContent: (TabTransitionScope<TabRowEntry>) -> TabEnterTransition,
    @JvmField val startActions: (TabTransitionScope<TabRowEntry>) -> TabExitTransition,
    @JvmField val endContent: (TabTransitionScope<TabRowEntry>) -> TabEnterTransition,
    @JvmField val endActions: (TabTransitionScope<TabRowEntry>) -> TabExitTransition,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is ORed into the saved flags before they pass through updateChangedFlags. The
        // incoming changed argument is never read.
        JuniorTabRowContent(
            state,
            config,
            modifier,
            alignment,
            startContent,
            startActions,
            endContent,
            endActions,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
