package com.garvatro.eventlogger.domain.model

/**
 * A logged event: its type name and how serious it is.
 */
interface Event {

    val typeIdentifier: String

    val monitoringLevel: MonitoringLevel
}
