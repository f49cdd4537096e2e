/*
 * A zero-argument function object that builds Color2 from Color2.defaultValue; its single INSTANCE
 * is the initializer that TimeSourceHolder passes to lazy.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class TimeSourceInitializer : Lambda<Color2>(0), Function0<Color2> {
    override fun invoke(): Color2 {
        return Color2(Color2.defaultValue)
    }

    companion object {
        @JvmField
        val INSTANCE = TimeSourceInitializer()
    }
}
