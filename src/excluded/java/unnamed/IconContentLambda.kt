/*
 * Composable slot content that draws the icon described by iconSpec. It requires a non-null spec.
 * For the DrawableRes case, it passes the resource, tint and a square size to GT0.Z with the
 * current composer.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

class IconContentLambda(
    val iconSpec: IconSpec?,
) : Function3<ie, Composer, Int, Unit> {
    override fun invoke(
        scope: ie,
        composer: Composer,
        contentChangedFlags: Int,
    ) {
        // A null iconSpec throws IllegalStateException through error(), so callers must set a spec
        // whenever the icon is enabled.
        val iconDescriptor = iconSpec
            ?: error("show icon enabled, but no icon descriptor provided")

        when (iconDescriptor) {
            is IconSpec.DrawableRes -> {
                // The same value sets width and height, giving a 12 by 12 square.
                val iconSize = 12f
                GT0.Z(
                    jJ1.C(iconDescriptor.iconRes, composer, 0),
                    MO(iconDescriptor.tint),
                    androidx.compose.foundation.layout.COM4.c(iconSize, iconSize),
                    null,
                    null,
                    0.0f,
                    composer,
                    384,
                    56,
                )
            }
        }
    }
}
