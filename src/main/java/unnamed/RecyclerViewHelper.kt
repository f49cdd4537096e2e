package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App sets enableAntiOverdraw from the "antiOverdraw" feature flag at start; off until then.
 */
object RecyclerViewHelper {
    @JvmStatic
    var enableAntiOverdraw: Boolean = false
}
