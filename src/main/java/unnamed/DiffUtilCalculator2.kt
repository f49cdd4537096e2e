package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App sets its instance to CommonUtils(11) at start; nothing reads it back.
 */
object DiffUtilCalculator2 {
    @JvmStatic
    lateinit var instance: Any
}
