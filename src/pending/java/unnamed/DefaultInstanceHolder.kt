package unnamed

/**
 * Static, mutable ScreenDataProvider slot that stays null until assigned.
 */
class DefaultInstanceHolder : ScreenDataProvider {
    companion object {
        @JvmField
        var instance: ScreenDataProvider? = null
    }
}
