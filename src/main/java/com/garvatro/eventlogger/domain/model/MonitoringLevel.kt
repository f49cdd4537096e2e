package com.garvatro.eventlogger.domain.model

/**
 * Seriousness of an event, most serious first; a logger's filter keeps this level and the ones before it.
 */
enum class MonitoringLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG
}
