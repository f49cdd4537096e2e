package com.garsatia.core.model

/**
 * The name of a tracked event and its properties (a map, or whatever the caller passed).
 */
data class EventData(val eventName: String?, val properties: Any?)
