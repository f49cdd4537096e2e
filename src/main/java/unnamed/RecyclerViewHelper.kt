package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its callers (App's device-only block; RideHistorySection's list): no file of the first commit holds it.
 * App sets enableAntiOverdraw from the "antiOverdraw" feature flag at start; off until then.
 */
object RecyclerViewHelper {
    @JvmStatic
    var enableAntiOverdraw: Boolean = false

    /**
     * Sets up a list while anti-overdraw is on: the list draws no background of its own, so only its
     * rows and the screen under it paint there (a guess from the flag's name; nothing else says).
     */
    @JvmStatic
    fun setUp(recyclerView: RecyclerView) {
        if (enableAntiOverdraw) {
            recyclerView.background = null
        }
    }
}
