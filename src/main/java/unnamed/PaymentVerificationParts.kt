package unnamed

import kotlinx.coroutines.launch

// Written from their caller, PaymentActionHandler: no file of the first commit holds them.

/**
 * The card verification's events (Analytics.billing); each goes to Snowplow, sent in Analytics.scope without
 * waiting. Their names follow the handler's "Billing - Update Card - Success/Fail" (a guess).
 */
object BillingTracker {
    fun trackUpdateCardVerifySuccess(provider: String) {
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("provider" to provider))).toMap()
        val event = ActionEvent("Billing - Update Card - Verify - Success", properties, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }

    fun trackUpdateCardVerifyFail(provider: String, reason: String) {
        val properties = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("provider" to provider, "reason" to reason))).toMap()
        val event = ActionEvent("Billing - Update Card - Verify - Fail", properties, listOf(EventSource.SNOWPLOW))
        Analytics.scope.launch { Analytics.send(event) }
    }
}

/** The 3-D Secure attributes a confirmation sends: only the gateway's outcome (nonce or token), the rest unset. */
internal fun threeDSecureAttributes(
    nonce: String? = null,
    token: String? = null,
    failure: ThreeDSecureFailure? = null,
): ThreeDSecureAttributes =
    ThreeDSecureAttributes(
        verification_url = null,
        success_url = null,
        failure_url = null,
        nonce = nonce,
        token = token,
        method = null,
        body_string = null,
        failure_code = failure,
    )

/**
 * Why a 3-D Secure check gave no result (written from PaymentActionHandler's calls: a reason and, for a failed check,
 * the provider's message). GUESS: sent as {"reason": "...", "message": "..."} with the reasons' own names.
 */
@kotlinx.serialization.Serializable
data class ThreeDSecureFailure(val reason: FailureReason, val message: String? = null)

/** The reasons PaymentActionHandler sends with a check that gave no result. */
@kotlinx.serialization.Serializable
enum class FailureReason { CANCELLED_BY_USER, THREE_DS_FAILED }
