package com.garvatro.eventlogger.domain.model

/**
 * An event that carries a message; its summary is the type name followed by the message.
 */
data class MessageEvent(
    override val typeIdentifier: String,
    override val monitoringLevel: MonitoringLevel,
    val message: String
) : Event {

    @JvmName("asSummary\$logger_release")
    internal fun asSummary(): String = "$typeIdentifier: $message"
}
