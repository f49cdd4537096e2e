package unnamed

interface SessionListener : androidx.compose.ui.cOm6.com9 {
    /**
     * No default body, so every implementer must provide reset.
     */
    fun reset()
}
