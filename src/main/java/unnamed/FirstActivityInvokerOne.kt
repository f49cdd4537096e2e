package unnamed

import com.ixratia.app.android.SingleScreenActivity

/**
 * Casts the first parameter to [SingleScreenActivity] and passes it to [block].
 */
class FirstActivityInvokerOne(
    @JvmField val block: (SingleScreenActivity) -> Any?
) : (List<*>) -> Any? {

    /**
     * Throws if params is empty or its first element isn't SingleScreenActivity.
     */
    override fun invoke(params: List<*>): Any? {
        val firstActivity = params[0] as SingleScreenActivity
        return block(firstActivity)
    }
}
