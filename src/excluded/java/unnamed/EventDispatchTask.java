/*
 * Records one timed event under a fixed event type in the dispatcher's shared map, then may
 * trigger a dispatch on the main thread. run creates the multimap for
 * AGGREGATED_ON_DEVICE_TEXT_DETECTION on first use and adds the event with its timestamp. It then
 * asks shouldDispatch with the current elapsed-realtime reading. If allowed, it stores that
 * reading as the last dispatch time and posts a DispatchRunnable that carries the callback.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

public final class EventDispatchTask implements Runnable {
    public final EventDispatcher owner;
    public final TimedEvent event;
    public final long timestamp;
    public final PhoneNumberValidator callback;

    public EventDispatchTask(EventDispatcher eventDispatcher, TimedEvent timedEvent, long j, PhoneNumberValidator phoneNumberValidator) {
        EventType unknownEvent = EventType.UNKNOWN_EVENT;
        this.owner = eventDispatcher;
        this.event = timedEvent;
        this.timestamp = j;
        this.callback = phoneNumberValidator;
    }

    @Override
    public final void run() {
        EventType eventType;
        EventDispatcher eventDispatcher = this.owner;
        HashMap hashMap = eventDispatcher.eventMap;
        eventType = EventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        if (!hashMap.containsKey(eventType)) {
            CompactHashMap cx = new CompactHashMap();
            MultimapWriter bv = new HashLongMultimap();
            // The map was created on the line above, so it is always empty here and the multimap
            // is installed.
            if (cx.isEmpty()) {
                bv.map = cx;
                hashMap.put(eventType, bv);
            } else {
                throw new IllegalArgumentException();
            }
        }
        EntryMultimap entryMultimap = (MapBackedMultimap) hashMap.get(eventType);
        entryMultimap.addEntry(this.event, Long.valueOf(this.timestamp));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (eventDispatcher.shouldDispatch(eventType, elapsedRealtime)) {
            // The same elapsedRealtime reading that passed the check is stored as this type's last
            // dispatch time.
            eventDispatcher.lastDispatchTimes.put(eventType, elapsedRealtime);
            MainThreadExecutor3.INSTANCE.execute(new DispatchRunnable(eventDispatcher, this.callback));
        }
    }
}
