/*
 * Maps each OverlayConverters fade to a default alpha, from 1 for the top, bottom and left fades
 * down to 0.01 for the right.
 */
package unnamed

internal object OverlayAlphaDefaults {
  val DEFAULT_ALPHAS = mapOf(
    OverlayConverters.fadeTop to 1f,
    OverlayConverters.fadeBottom to 1f,
    OverlayConverters.fadeLeft to 1f,
    OverlayConverters.fadeRight to 0.01f,
    OverlayConverters.fadeCenter to 0.5f,
    OverlayConverters.fadeHeader to 0.5f,
    OverlayConverters.fadeFooter to 0.5f,
    OverlayConverters.fadeMap to 0.1f,
    OverlayConverters.fadeSheet to 0.1f
  )
}
