/*
 * Plain Density holding a density and font scale as given.
 */
package unnamed

import androidx.compose.ui.unit.Density

data class DensityImpl(
  override val density: Float,
  override val fontScale: Float,
) : Density
