/*
 * A no-argument callback that calls reportFullyDrawn on the activity and returns HT2.INSTANCE.
 */
package unnamed

class ReportFullyDrawnAction(private val activity: mR) : c91(0), uE0<Any> {

    override operator fun invoke(): Any {
        activity.reportFullyDrawn()
        return HT2.INSTANCE
    }
}
