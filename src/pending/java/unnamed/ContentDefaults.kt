/*
 * Picks the content colour and size set from the current scheme and content colour.
 */
package unnamed

import androidx.compose.runtime.Composable

object ContentDefaults : ThemeValueProvider {
  override val color: Long
    @Composable
    get() {
      val contentColor = TimeSourceHolder.instance.current.value
      // In a dark scheme, content under 0.5 luminance switches to white. Otherwise the colour is
      // returned unchanged.
      return if (
        !ColorSchemeFactory.defaults.current.isLight() &&
        CommonHelpers2.luminance(contentColor) < 0.5
      ) {
        Color2.White.value
      } else {
        contentColor
      }
    }

  override val style: ButtonStyle
    @Composable
    get() =
      when {
        // Dark schemes always use large sizes. In light schemes, bright content gets small sizes
        // and the rest get medium.
        !ColorSchemeFactory.defaults.current.isLight() -> ThemeDefaults2.LARGE_SIZES
        CommonHelpers2.luminance(TimeSourceHolder.instance.current.value) > 0.5f -> ThemeDefaults2.SMALL_SIZES
        else -> ThemeDefaults2.MEDIUM_SIZES
    }
}
