/*
 * Writes a batch of events to Android logcat, keeping only those whose monitoring level passes the
 * configured filter. Each kept event is logged with the product name as tag. Message events log
 * their summary, and other events log their type identifier. The logcat priority is chosen from
 * the level's ordinal.
 */
package com.garvatro.eventlogger.domain.logcat;

import android.util.Log;

import com.garvatro.eventlogger.domain.EventLogger;
import com.garvatro.eventlogger.domain.model.Event;
import com.garvatro.eventlogger.domain.model.MessageEvent;
import com.garvatro.eventlogger.domain.model.MonitoringLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LogcatEventLogger implements EventLogger {

	public final String productName;
	public final MonitoringLevel logcatFilter;

	public LogcatEventLogger(final String productName, final MonitoringLevel logcatFilter) {
		Intrinsics.checkNotNullParameter(productName, "productName");
		Intrinsics.checkNotNullParameter(logcatFilter, "logcatFilter");
		this.productName = productName;
		this.logcatFilter = logcatFilter;
	}

	@Override
	public void logEvents(final Map<String, String> transactionalEventMetadata, final Event... events) {
		Intrinsics.checkNotNullParameter(transactionalEventMetadata, "transactionalEventMetadata");
		Intrinsics.checkNotNullParameter(events, "events");
		List<Event> filteredEvents = new ArrayList<>();

		// keep only events whose level passes the logcat filter
		for (Event event : events) {
			// Enum comparison is by ordinal, so this keeps levels at or before the filter. For
			// example, a filter at ordinal 1 keeps ordinals 0 and 1 and drops 2 and 3.
			if (event.getMonitoringLevel().compareTo(logcatFilter) <= 0) {
				filteredEvents.add(event);
			}
		}

		Iterator<Event> iterator = filteredEvents.iterator();

		while (iterator.hasNext()) {
			Event filteredEvent = iterator.next();
			String message;
			if (filteredEvent instanceof MessageEvent) {
				message = ((MessageEvent) filteredEvent).asSummary$logger_release();
			} else {
				message = filteredEvent.getTypeIdentifier();
			}

			String tag = productName;

			// level ordinals map to error, warning, info and debug in that order
			switch (filteredEvent.getMonitoringLevel().ordinal()) {
				case 0:
					Log.e(tag, message);
					break;
				case 1:
					Log.w(tag, message);
					break;
				case 2:
					Log.i(tag, message);
					break;
				// There is no default case, so an ordinal outside 0 to 3 matches nothing and that
				// event is not logged.
				case 3:
					Log.d(tag, message);
			}
		}
	}
}
