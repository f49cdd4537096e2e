package com.garsatia.core.model

/**
 * One error of the SDK as reported to mobilereport; source is panic, clickstream or fingerprint.
 */
data class MobileError(
    val timestamp: Long,
    val stack: String,
    val source: String,
    val message: String?
)
