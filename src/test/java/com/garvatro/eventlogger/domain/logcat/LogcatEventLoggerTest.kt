package com.garvatro.eventlogger.domain.logcat

import android.util.Log
import com.garvatro.eventlogger.domain.model.Event
import com.garvatro.eventlogger.domain.model.MessageEvent
import com.garvatro.eventlogger.domain.model.MonitoringLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogcatEventLoggerTest {

    @Test
    fun eventsAtOrAboveTheFilterAreLoggedUnderTheProductName() {
        val plain = object : Event {
            override val typeIdentifier = "card_form_shown"
            override val monitoringLevel = MonitoringLevel.WARN
        }
        LogcatEventLogger("Frames", MonitoringLevel.WARN).logEvents(
            mapOf("session" to "s1"),
            MessageEvent("tokenize", MonitoringLevel.ERROR, "timeout"),
            plain,
            MessageEvent("debug_only", MonitoringLevel.DEBUG, "hidden")
        )
        val logs = ShadowLog.getLogsForTag("Frames").map { it.type to it.msg }
        assertEquals(listOf(Log.ERROR to "tokenize: timeout", Log.WARN to "card_form_shown"), logs)
    }
}
