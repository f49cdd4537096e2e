/*
 * Renders a TintedBox whose surface variant is chosen from the ordinal of the given
 * BackgroundStyle; the scope and changed arguments are not used.
 */
package unnamed

import androidx.compose.runtime.Composer

class AnimatedVisibilityContent3(
    val state: BackgroundStyle,
) : TernaryFunction<VisibilityContentScope, Composer, Int, Unit> {
    override fun invoke(scope: VisibilityContentScope, composer: Composer, changed: Int) {
        // Ordinals 0 to 2 map by position, so reordering the constants changes the variant, and
        // any other ordinal throws.
        val variant =
            when (state.ordinal) {
                0 -> SurfaceVariant.Base
                1 -> SurfaceVariant.Branded
                2 -> SurfaceVariant.Translucent
                else -> throw NoWhenBranchMatchedException()
            }
        TintedBox(variant, null, 0.0f, 0.0f, 0.0f, composer, 0)
    }
}
