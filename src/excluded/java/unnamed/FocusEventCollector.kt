/*
 * Suspends in collect until AppUtils.awaitAttached returns for the held focus node.
 */
package unnamed

private class FocusEventCollector(private val focusNode: FocusTargetNodeHolder)  {
	suspend fun collect() {
		AppUtils.awaitAttached(focusNode, null)
	}
}
