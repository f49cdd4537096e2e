/*
 * Sends the event to each tracker; an exception from one tracker is logged, and the remaining
 * trackers still run.
 */
package unnamed

suspend fun Analytics.analyticsLogCoroutine(
    analytics: ActionEvent
) {
    for (listElement in trackers) {
        try {
            listElement.apply(analytics)
        } catch (th: Throwable) {
            Logger.instance.log(throwable = th)
        }
    }
}
