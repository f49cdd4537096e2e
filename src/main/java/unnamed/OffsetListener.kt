package unnamed

/**
 * Callback for offset changes; both axes arrive together in one call.
 */
interface OffsetListener {
    /**
     * Called when offset changed
     *
     * @param xOffset x offset
     * @param yOffset y offset
     */
    fun onOffsetChanged(xOffset: Float, yOffset: Float)
}
