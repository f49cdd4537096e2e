/*
 * Logs analytics events to Snowplow for the outcome of loading feature variations. A failed result
 * becomes one failure event whose reason depends on the kind of error. A successful result logs
 * one event per distinct variation name: a success event when FeatureFlags.SUPPORTED_VARIATIONS
 * lists the name, and a failure event otherwise. Each event is sent by launching
 * AnalyticsLogCoroutine.log in AnalyticsLogCoroutine.scope, so trackAction returns without waiting
 * for logging.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import kotlinx.coroutines.launch

object VariationTracker {

    @JvmStatic
    fun trackAction(action: CombinedSource<List<Variation>>) {
        val error = action.errorOrNull()
        if (error != null) {
            val reason = when (error) {
                is WheelyApiError.Struct -> {
                    // Struct errors report the first key of their errors map, or unknown_error
                    // when that map is empty.
                    error.errors.keys.takeUnless { it.isEmpty() }?.first() ?: "unknown_error"
                }
                is WheelyApiError.Generic -> {
                    when (error.type) {
                        WheelyApiError.Type.UNKNOWN -> "unknown_error"
                        WheelyApiError.Type.INVALID_JSON -> "unknown_error"

                        WheelyApiError.Type.CONNECTION_ISSUE -> "no_internet_connection"
                        WheelyApiError.Type.SSL_ISSUE -> "no_internet_connection"
                        WheelyApiError.Type.SERVER_ISSUE -> "server_unavailable"
                    }
                }
                is WheelyApiError.Alert -> {
                    // The first non-null of title and message is used, falling back to
                    // unknown_error.
                    error.title ?: error.message ?: "unknown_error"
                }
            }

            sequenceOf(
                "reason" to reason,
            ).normalizeEventParams().toEventParamPairs().toMap().also {
                val event = ActionEvent("App - Features - Fail", it, listOf(AnalyticsDestination.SNOWPLOW))
                AnalyticsLogCoroutine.scope.launch { AnalyticsLogCoroutine.log(event) }
            }
        }
        else {
            // This branch runs only when there is no error; the !! throws NullPointerException if
            // the source holds neither a value nor an error.
            val variations = action.valueOrNull()!!
            val supportedVariations = variations
                .map {
                    it.name
                }
                .toSet()
            val allVariations = FeatureFlags.SUPPORTED_VARIATIONS.toSet()
            supportedVariations
                .forEach {
                    if (allVariations.contains(it)) {
                        sequenceOf(
                            "id" to it
                        ).normalizeEventParams().toEventParamPairs().toMap().also {
                            val event = ActionEvent("App - Features - Feature - Success", it, listOf(AnalyticsDestination.SNOWPLOW))
                            AnalyticsLogCoroutine.scope.launch { AnalyticsLogCoroutine.log(event) }
                        }
                    }
                    else {
                        sequenceOf(
                            "id" to it
                        ).normalizeEventParams().toEventParamPairs().toMap().also {
                            val event = ActionEvent("App - Features - Feature - Fail", it, listOf(AnalyticsDestination.SNOWPLOW))
                            AnalyticsLogCoroutine.scope.launch { AnalyticsLogCoroutine.log(event) }
                        }
                    }

                }
        }
    }
}
