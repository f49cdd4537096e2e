package com.garsatia.core.model

/**
 * Where and when an event happened: source platform, device, session, page url and time in epoch ms.
 */
data class EventMeta(
    val source: String,
    val deviceId: String,
    val sessionId: String?,
    val url: String?,
    val timestamp: Long
)
