/*
 * Immutable event value with a fixed type of 3 and a timestamp. It compares by value against any
 * EventBase through that type's getters.
 */
package unnamed;

public final class EventRecord2 extends EventBase {
    public final long eventTimestamp;
    public final int eventType = 3;

    public EventRecord2(long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    @Override // unnamed.EventBase
    public final int getEventType() {
        return this.eventType;
    }

    @Override // unnamed.EventBase
    public final long getEventTimestamp() {
        return this.eventTimestamp;
    }

    public final boolean equals(Object other) {
        // The other side is read through EventBase getters, so any EventBase subclass with type 3
        // and the same timestamp counts as equal.
        return other == this || ((other instanceof EventBase) && this.eventType == ((EventBase) other).getEventType() && this.eventTimestamp == ((EventBase) other).getEventTimestamp());
    }

    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // Folds the 64-bit timestamp to 32 bits by XORing its upper and lower halves, then mixes
        // in the type with 1000003. For example, timestamp 1 gives ((3 ^ 1000003) * 1000003) ^ 1.
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) (timestamp ^ (timestamp >>> 32)));
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EventRecord{eventType=").append(this.eventType).append(", eventTimestamp=");
        return HashHelper.appendAndClose(this.eventTimestamp, "}", builder);
    }
}
