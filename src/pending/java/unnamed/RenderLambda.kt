/*
 * Stores every argument of one Renderer.render call and repeats that call on each invoke, using
 * the composer it receives; the num argument is unused.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class RenderLambda(
    val renderer: Renderer,
    val state: ScreenState7,
    val foreground: Long,
    val background: Long,
    val modifier: _lPt7,
    val enabled: Boolean,
    val shape: ComposableContent,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, num: Int) {
        // The stored flags have bit 0 set before the update call, so 0b100 is passed on as 0b101.
        renderer.render(
            state,
            foreground,
            background,
            modifier,
            enabled,
            shape,
            composer,
            CommonUtils2.updateChangedFlags(changedFlags or 1)
        )
    }
}
