/*
 * Composable lambda that places the held content inside ComposableHost.Content, and skips that
 * work when Compose reports no change.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeContentWrapper(
    @JvmField val content: HostedContent
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val activeComposer = composer as Composer

        // When the low two bits equal 2, the inputs are unchanged; for example, changed = 6 gives
        // 6 and 3 = 2, so the group is skipped if the composer allows it.
        if ((changed and 3) == 2 && activeComposer.skipping) {
            activeComposer.skipToGroupEnd()
        } else {
            ComposableHost.Content(
                ComposeLambdaHelper.rememberComposableLambdaNoKey(
                    344329149,
                    ContentLambda9(content),
                    activeComposer
                ),
                activeComposer,
                6
            )
        }
    }
}
