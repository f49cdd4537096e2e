/*
 * Immutable value that holds an event with its id and transport context. Equality, hashing and the
 * text form are all derived from these three fields.
 */
package unnamed;

public final class PersistedEvent extends MediaSource {

    public final long   id;

    public final lQ2 transportContext;

    public final qn0 event;

    public PersistedEvent(long id, lQ2 transportContext, qn0 event) {
        this.id               = id;

        // Both references are checked here, so equals and hashCode can dereference them without
        // guards.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;

        if (event != null) {
            this.event = event;
        } else {
            throw new NullPointerException("Null event");
        }
    }

    @Override
    public final qn0 getEvent() {
        return this.event;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final lQ2 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any MediaSource and compares through its getters, so this equals another
        // MediaSource implementation that has the same three values.
        if (!(obj instanceof MediaSource)) {
            return false;
        }
        MediaSource other = (MediaSource) obj;

        return this.id == other.getId() && this.transportContext.equals(other.getTransportContext()) &&
                this.event.equals(other.getEvent());
    }

    @Override
    public final int hashCode() {
        // id is folded to an int by XORing its two halves, then each field is mixed in with the
        // 1000003 multiplier. For id 0 the first term is 1000003 * 1000003 wrapped to int, and the
        // two field hashes are then XORed in.
        long l = this.id;
        return ((((((int) (l ^ (l >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
