package unnamed

interface Refreshable4 : androidx.compose.ui.cOm6.com9 {
    /**
     * Takes no arguments and returns nothing; callers cannot tell when refreshing finishes.
     */
    fun refresh()
}
