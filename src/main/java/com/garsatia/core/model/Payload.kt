package com.garsatia.core.model

/**
 * One event as sent to the API. The constructor values come from GarsatiaUtils.createPayload; the
 * rest is filled in by the caller for the kind of event (tracked event, or the fingerprint in android).
 */
data class Payload(
    val id: String,
    val type: String,
    val source: String,
    val session: String,
    val accountId: String?,
    val tag: String?
) {
    var eventType: String? = null
    var eventData: EventData? = null
    var orderId: String? = null
    var eventMeta: EventMeta? = null
    var android: Fingerprint? = null
}
