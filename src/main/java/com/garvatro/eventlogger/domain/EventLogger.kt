package com.garvatro.eventlogger.domain

import com.garvatro.eventlogger.domain.model.Event

/**
 * Somewhere events are logged to, with the metadata of the transaction they belong to.
 */
interface EventLogger {

    fun logEvents(transactionalEventMetadata: Map<String, String>, vararg events: Event)
}
