/*
 * A plain record of an event's name, origin, Bundle parameters and timestamp, with conversion from
 * and to EventPayload.
 */
package unnamed;

import android.os.Bundle;

public final class EventRecord4 {
    public String name;
    public String origin;
    public Bundle params;
    public long timestamp;

    public static EventRecord4 fromEvent(EventPayload eventPayload) {
        String str = eventPayload.name;
        // Parameters are converted to a Bundle up front, so a payload with null params throws
        // NullPointerException here.
        Bundle bundle = eventPayload.params.toBundle();
        EventRecord4 eventRecord4 = new EventRecord4();
        eventRecord4.name = str;
        eventRecord4.origin = eventPayload.origin;
        eventRecord4.params = bundle;
        eventRecord4.timestamp = eventPayload.timestamp;
        return eventRecord4;
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + String.valueOf(this.params);
    }

    public final EventPayload toEvent() {
        // The payload wraps a new Bundle copied from params, so later puts or removes on this
        // record's bundle do not reach it; the copy is shallow, and the values themselves are
        // shared.
        MoneyBundle sx = new MoneyBundle(new Bundle(this.params));
        long j = this.timestamp;
        String str = this.name;
        return new EventPayload(str, sx, this.origin, j);
    }
}
