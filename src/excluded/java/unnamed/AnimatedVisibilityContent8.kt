/*
 * Composable content that maps the held LoadingTheme to the matching LoaderBrand and draws
 * LoadingIndicator2 with it, leaving the visibility scope and incoming int unused.
 */
package unnamed

import androidx.compose.runtime.Composer

class AnimatedVisibilityContent8(
    val state: LoadingTheme
) : TriFunction<VisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        e: VisibilityScope,
        cm: Composer,
        cg: Int
    ) {
        val brand = when (state) {
            LoadingTheme.Base -> LoaderBrand.Base
            LoadingTheme.Branded -> LoaderBrand.Branded
        }
        LoadingIndicator2(brand, null, cm, 0)
    }
}
