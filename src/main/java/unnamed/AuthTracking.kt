/*
 * Reports the outcome of identification to analytics. A success sends a fixed event; a failure
 * sends the first failure reason as a property. Both send on Analytics.scope.
 */
package unnamed

import kotlinx.coroutines.launch

object AuthTracking {

    fun trackIdentification(result: IdentificationResult) {
        when (result) {
            IdentificationResult.Success -> {
                val event = ActionEvent(
                    "Auth - Identification - Success",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                // Sent in a launched coroutine, so trackIdentification returns before the event is
                // delivered.
                Analytics.scope.launch { Analytics.send(event) }
            }
            is IdentificationResult.Failed -> {
                // Only the first reason is reported; an empty list gives null, so no reason
                // property is sent.
                val reason = result.reasons.firstOrNull()
                // Only properties with a value are sent.
                val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("reason" to reason))).toMap()
                val event = ActionEvent(
                    "Auth - Identification - Fail",
                    properties = properties,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.send(event) }
            }
        }
    }

    sealed interface IdentificationResult {

        data object Success : IdentificationResult

        data class Failed(val reasons: List<String>) : IdentificationResult
    }
}
