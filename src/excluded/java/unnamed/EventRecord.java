/*
 * Immutable value pairing an event type with a timestamp, compared, hashed and printed by those
 * two fields.
 */
package unnamed;

public final class EventRecord extends EventRecordBase {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long eventTimestamp) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final int getEventType() {
        return this.eventType;
    }

    @Override
    public final long getEventTimestamp() {
        return this.eventTimestamp;
    }

    @Override
    public final boolean equals(Object other) {
        boolean value = true;
        if (other == this) {
            return value;
        } else if (other instanceof EventRecordBase) {
            EventRecordBase record = (EventRecordBase)other;
            int aType = record.getEventType();
            if (this.eventType == aType && this.eventTimestamp == record.getEventTimestamp()) {
                return value;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int type = this.eventType;
        long timestamp = this.eventTimestamp;
        // Folds the long timestamp to an int by XORing its high and low halves, then mixes in the
        // type with the multiplier 1000003. For example, type 0 and timestamp 0 give 1000003 *
        // 1000003, which overflows to -721379959, XOR 0.
        return (1000003 * (type ^ 1000003) ^ (int)(timestamp ^ timestamp >>> 32));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventRecord{eventType=")
                .append(this.eventType)
                .append(", eventTimestamp=");
        return HashHelper.appendKey(this.eventTimestamp, "}", builder);
    }
}
