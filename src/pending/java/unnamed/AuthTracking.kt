package unnamed

import kotlinx.coroutines.launch

object AuthTracking {

    fun trackIdentification(result: IdentificationResult) {
        when (result) {
            // Both events go only to Snowplow and are sent in a launched coroutine, so this
            // returns before sending.
            IdentificationResult.Success -> {
                val event = ActionEvent(
                    "Auth - Identification - Success",
                    null,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                AnalyticsDispatcher.scope.launch { AnalyticsDispatcher.send(event) }
            }
            is IdentificationResult.Failed -> {
                // Only the first reason is reported; a null reason drops the property, leaving an
                // empty map.
                val reason = CollectionUtils.firstOrNull(result.reasons)
                    ?.let { PropertyValue.ValueWrapper(it) }
                // Only properties with a value are sent.
                val properties = arrayOf("reason" to reason)
                    .asSequence()
                    .withoutNullValues()
                    .asNonNullValues()
                    .toMap()
                val event = ActionEvent(
                    "Auth - Identification - Fail",
                    properties = properties,
                    listOf(AnalyticsDestination.SNOWPLOW)
                )
                AnalyticsDispatcher.scope.launch { AnalyticsDispatcher.send(event) }
            }
        }
    }

    /**
     * Success carries no data; Failed keeps every reason though only one is sent.
     */
    sealed interface IdentificationResult {

        data object Success : IdentificationResult

        data class Failed(val reasons: List<String>) : IdentificationResult
    }
}
