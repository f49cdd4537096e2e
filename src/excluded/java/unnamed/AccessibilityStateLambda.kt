/*
 * Returns a value chosen by kind: 0 wraps the list that the tracker probe yields within 1000 ms,
 * and any other kind wraps the touch_exploration_enabled setting.
 */
package unnamed

class AccessibilityStateLambda(
    val owner: AppComponents,
    val kind: Int
): Function0<Any> {

    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val tracker: CapabilityTracker = owner.tracker
                val result: Result<List<Any?>?> = ErrorReporter.runWithTimeout(CapabilityProbeLambda(2, tracker), 1000L)
                // A failed result and a null list both become an empty list.
                val items = result.getOrDefault(emptyList()) ?: emptyList()
                return SegmentedText(items)
            }
            else -> {
                val value = owner.configProvider.getString("touch_exploration_enabled")
                return StringValue3(value)
            }
        }
    }
}
