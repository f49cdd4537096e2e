package com.garsatia.core.model

/**
 * The body of a mobilereport post: who reports (SDK version, platform, customer, device) and the errors.
 */
class MobileReportRequest(
    val version: String,
    val source: String,
    val customerId: String?,
    val deviceId: String?,
    var errors: List<MobileError>?
)
