package unnamed

/**
 * Computes the bounds of a card centred vertically on the screen, as fractions
 * of the screen size.
 */
class SizeCalculator(@JvmField val owner: ScreenHost.BaseScreen) {

    companion object {
        /** Padding from the left and right screen edges, in dp. */
        const val PADDING_DP = 12f

        /** Width-to-height ratio of the card. */
        private const val CARD_ASPECT_RATIO = 1.586f
    }

    /**
     * Computes bounds that place the card in the vertical center with equal
     * left and right padding.
     */
    fun computeBounds(): BoundingBoxCoords {
        val screenOwner = owner.`this$0`
        val screenWidth = screenOwner.context.resources.displayMetrics.widthPixels
        val screenHeight = screenOwner.context.resources.displayMetrics.heightPixels
        val density = screenOwner.context.resources.displayMetrics.density
        val paddingPx = PADDING_DP * density

        val centerY = screenHeight / 2f
        // For example, width 1080 at density 3 gives padding 36 px and card height (1080 - 72) /
        // 1.586, about 635.6 px.
        val cardHeightPx = (screenWidth - 2 * paddingPx) / CARD_ASPECT_RATIO
        val topY = centerY - cardHeightPx / 2f
        val bottomY = centerY + cardHeightPx / 2f

        // All four values are fractions of the screen size. Top falls below 0 when the card is
        // taller than the screen.
        return BoundingBoxCoords(
            top = topY / screenHeight,
            bottom = bottomY / screenHeight,
            left = paddingPx / screenWidth,
            right = (screenWidth - paddingPx) / screenWidth,
        )
    }
}
