package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Default paddings, sizes, colors and elevation used by cards.
 */
internal object CardDefaults {

    /**
     * Padding for card content.
     */
    val DefaultPadding = PaddingValues(16f, 8f, 16f, 8f)
    /**
     * Uses 8 on all four sides, where DefaultPadding uses 16 on two of them.
     */
    val CompactPadding = PaddingValues(8f, 8f, 8f, 8f)

    val MIN_WIDTH = 64f
    val MIN_HEIGHT = 36f

    val BORDER_WIDTH = 1f

    /**
     * Creates a [LongQuad] with the default container and content colors of a card.
     * The content color is derived from the container color.
     */
    @Composable
    fun cardColors(
        containerColor: Color = ColorSchemeFactory.defaults.current.primary,
        disabledContainerColor: Color = TimeSourceHolder.run {
            // Surface at 12% alpha is composited over onSurface into a single disabled container
            // colour.
            ColorSchemeFactory.defaults.current.surface.withAlpha(0.12f)
                .compositeOver(ColorSchemeFactory.defaults.current.onSurface)
        },
        disabledContentColor: Color = ColorSchemeFactory.defaults.current.surface.withAlpha(
            TimeSourceHolder.run {
                val localContentColor = LocalContentColor.current
                // Light and dark themes end up with the same alpha.
                if (ColorSchemeFactory.defaults.current.isLight) {
                    localContentColor.luminance()
                } else {
                    localContentColor.luminance()
                }
                // The block always yields 0.38f, so disabled content is surface at 38% alpha in
                // either theme.
                0.38f
            }
        ),
    ): LongQuad {
        // Content colour follows the container colour passed in, so overriding containerColor also
        // changes the content colour.
        val contentColor = ColorSchemeFactory.resolveContentColor(containerColor)
        return LongQuad(containerColor, contentColor, disabledContainerColor, disabledContentColor)
    }

    /**
     * Creates a [LongQuad] with transparent containers and the given content color.
     */
    @Composable
    fun transparentCardColors(
        contentColor: Color = ColorSchemeFactory.defaults.current.primary,
    ): LongQuad = LongQuad(
        containerColor = Color.Transparent,
        contentColor = contentColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = ColorSchemeFactory.defaults.current.surface.withAlpha(
            TimeSourceHolder.run {
                val localContentColor = LocalContentColor.current
                // Light and dark themes end up with the same alpha.
                if (ColorSchemeFactory.defaults.current.isLight) {
                    localContentColor.luminance()
                } else {
                    localContentColor.luminance()
                }
                // Same 38% surface alpha as cardColors, so disabled content looks alike on
                // transparent cards.
                0.38f
            }
        ),
    )

    /**
     * Creates a remembered [FiveFloats] holding the card elevations.
     *
     * @param defaultElevation the elevation to use when the card is enabled and idle.
     */
    @Composable
    fun cardElevation(
        defaultElevation: Float = 2f,
    ): FiveFloats {
        // Pressed sits highest at 8, hover and focus share 4, and a disabled card lies flat at 0.
        val pressedElevation = 8f
        val disabledElevation = 0f
        val hoveredElevation = 4f
        val focusedElevation = 4f
        // Every elevation is a key, so a new defaultElevation builds a new FiveFloats, while
        // unchanged inputs reuse the remembered instance.
        return remember(
            defaultElevation,
            pressedElevation,
            disabledElevation,
            hoveredElevation,
            focusedElevation,
        ) {
            FiveFloats(
                defaultElevation,
                pressedElevation,
                disabledElevation,
                hoveredElevation,
                focusedElevation,
            )
        }
    }
}
