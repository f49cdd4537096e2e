/*
 * Clamps each input channel, packs the channels in ColorSpaceConstants.inputSpace, converts the
 * result to the configured space and wraps it in Color2.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ClampToRgbaFunction(
    private val config: ColorSpaceId,
) : Lambda<Color2>(1), (ColorInput) -> Color2 {

    override fun invoke(input: ColorInput): Color2 {
        val r = input.red.coerceIn(
            0.0f, 1.0f)
        // Green and blue are clamped around zero, unlike red and alpha: green 0.8 becomes 0.5,
        // while red 1.2 becomes 1.0.
        val g = input.green.coerceIn(
            -0.5f,
            0.5f,
        )
        val b = input.blue.coerceIn(
            -0.5f, 0.5f)
        val a = input.alpha.coerceIn(
            0.0f,
            1.0f,
        )
        val rgba = MathUtils2.packColor(
            r,
            g,
            b,
            a, ColorSpaceConstants.inputSpace)
        return Color2(
            Color2.convert(
                rgba,
                config,
            ),
        )
    }
}
