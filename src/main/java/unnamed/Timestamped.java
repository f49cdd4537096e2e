/*
 * Holds one millisecond timestamp copied from a Builder at construction; later changes to the
 * Builder leave it unchanged.
 */
package unnamed;

public final class Timestamped {
    
    public final long timestampMillis;

    public Timestamped(Timestamped.Builder builder) {
        this.timestampMillis = builder.timestampMillis;
    }

    public static final class Builder {
        
        public long timestampMillis;
        
        public Builder() {}
    }
}
