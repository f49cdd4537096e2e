package unnamed

interface Refreshable2 : androidx.compose.ui.cOm6.com9 {

    /**
     * Adds a refresh action on top of the inherited interface.
     */
    fun refresh()
}
