package unnamed

/**
 * The ride's screen has been shown (resumed). Written from its reader, RideCatalogReducer (with a tracked ride an open
 * catalog without a pick location closes); a guess: RideScreen2 sends it on each resume of its holder, after the
 * catalog's reducer is attached. It belongs to no ride context.
 */
data object ScreenShown : ScreenContract {
    override val context: RideContext? get() = null
}
