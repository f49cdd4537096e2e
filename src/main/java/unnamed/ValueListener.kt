/*
 * Callback for setting a revealed flag and an alpha value.
 */
package unnamed

interface ValueListener {
    fun setRevealed(revealed: Boolean)
    fun setAlpha2(alpha: Float)
}
