/*
 * Composable lambda returning a default Float spring spec, created between two composer calls.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object SpacerComposable : Lambda<SpringSpec<Float>>(3), Function3<ToggleScope, Composer, Int, SpringSpec<Float>> {
    override fun invoke(p1: ToggleScope, p2: Composer, p3: Int): SpringSpec<Float> {
        p2.F(-439090190)
        val spec: SpringSpec<Float> = spring()
        p2.A()
        return spec
    }
}
