/*
 * Immutable value holding a delta, a maximum allowed delay and a set of flags. Equality and
 * hashing use all three fields, and equality works against any Config.Value.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue extends Config.Value {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set<Config.Flag> flags;

    /**
     * The flags set is stored as given, with no copy, so later changes to that set show through
     * getFlags, equals and hashCode.
     */
    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    public final long getDelta() {
        return this.delta;
    }

    public final Set<Config.Flag> getFlags() {
        return this.flags;
    }

    public final long getMaxAllowedDelay() {
        return this.maxAllowedDelay;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Config.Value counts, and it is compared through its getters rather than its fields.
        if (obj instanceof Config.Value) {
            Config.Value value = (Config.Value) obj;
            long ownDelta = this.delta;
            long delta2 = value.getDelta();
            return (ownDelta == delta2 && this.maxAllowedDelay == value.getMaxAllowedDelay() && this.flags.equals(value.getFlags()));
        }
        return false;
    }

    public final int hashCode() {
        long ownDelta = this.delta;
        // Each long is folded to an int by XORing its high and low 32 bits, then mixed with the
        // multiplier 1000003; for delta 5 the first step is 1000003 ^ 5.
        int hash = (((((1000003 ^ ((int) (ownDelta ^ (ownDelta >>> 32)))) * 1000003) ^ ((int) ((this.maxAllowedDelay >>> 32) ^ this.maxAllowedDelay))) * 1000003) ^ this.flags.hashCode());
        return hash;
    }

    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
