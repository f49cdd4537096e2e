/*
 * Chooses a scroll spec from the current device. It reads the Context from LocalContext through
 * the given scope and returns MotionSpecs.flingDecay when the package manager reports the leanback
 * feature, otherwise ScrollPhysics.DefaultImpl. The shared INSTANCE is what MotionSpecs passes to
 * PlatformSpecHolder.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import kotlin.jvm.internal.Lambda

class LeanbackSpecProvider(arity: Int) : Lambda<Any>(arity), Function1<Any?, Any> {

    override operator fun invoke(scope: Any?): Any {
        val spec: Any
        if (!((scope as LocalValueScope).currentValueOf(LocalContext) as Context).packageManager
                .hasSystemFeature("android.software.leanback")
        ) {
            spec = ScrollPhysics.DefaultImpl
        } else {
            spec = MotionSpecs.flingDecay
        }
        return spec
    }

    companion object {
        @JvmField
        val INSTANCE = LeanbackSpecProvider(1)
    }
}
