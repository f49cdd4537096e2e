/*
 * A two-argument lambda holding a Surface2 call's content, modifier, style and masks; invoking it
 * with a Composer calls Surface2 again with them.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ComposableContentLambda7(
    @JvmField val content: Function0<Unit>,
    @JvmField val modifier: fd0,
    @JvmField val style: SurfaceStyle,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Re-runs the composable with the flags it was first called with
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets bit 1 in the stored changed mask, then am1.J turns it into the flags for Surface2.
        val flags = am1.J(changed or 1)
        Surface2(content, modifier, style, composer, flags, defaults)
    }
}
