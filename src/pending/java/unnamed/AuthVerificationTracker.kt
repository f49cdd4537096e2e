/*
 * Sends one Snowplow analytics event for each auth verification outcome. Each send is started on
 * Analytics.scope, so the caller does not wait for it. A success sends an event with no
 * parameters, and a failure sends one whose "reason" parameter holds a reason taken from the
 * failure.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Handles the tracking of the auth verification result.
 */
object AuthVerificationTracker {

    sealed interface VerificationResult {
        data object Success : VerificationResult
        data class Failed(val reasons: List<String>) : VerificationResult
    }

    fun trackVerificationResult(result: VerificationResult) {
        when (result) {
            VerificationResult.Success -> {
                val event = AnalyticsEvent(
                    "Auth - Verification - Success",
                    null,
                    listOf(AnalyticsTarget.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.send(event) }
            }

            is VerificationResult.Failed -> {
                // Only the first reason is reported, and an empty list passes a null value for
                // "reason" to the parameter helpers.
                val reason = result.reasons.firstOrNull()?.let { EventValue.Text(it) }
                val params = EventParamPairs.resolve(
                    EventParamSequences.prepare(arrayOf("reason" to reason).asSequence())
                ).toMap()
                val event = AnalyticsEvent(
                    "Auth - Verification - Fail",
                    params,
                    listOf(AnalyticsTarget.SNOWPLOW)
                )
                Analytics.scope.launch { Analytics.send(event) }
            }
        }
    }
}
