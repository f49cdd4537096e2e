/*
 * Immutable retry settings: the two durations come from the caller, while attempts are fixed at 5
 * and the multiplier at 1.5. Equality accepts any AbstractRetryPolicy with the same four getter
 * values, and hashCode mixes the same four values, so the two stay consistent.
 */
package unnamed;

import java.time.Duration;

public final class RetryPolicy extends AbstractRetryPolicy {
    public final int maxAttempts;
    public final Duration initialBackoff;
    public final Duration maxBackoff;
    public final double backoffMultiplier;

    /**
     * Both durations must be non-null, since equals and hashCode dereference them.
     */
    public RetryPolicy(Duration duration, Duration duration2) {
        this.maxAttempts = 5;
        this.initialBackoff = duration;
        this.maxBackoff = duration2;
        this.backoffMultiplier = 1.5d;
    }

    @Override // unnamed.AbstractRetryPolicy
    public final double getBackoffMultiplier() {
        return this.backoffMultiplier;
    }

    @Override // unnamed.AbstractRetryPolicy
    public final Duration getInitialBackoff() {
        return this.initialBackoff;
    }

    @Override // unnamed.AbstractRetryPolicy
    public final Duration getMaxBackoff() {
        return this.maxBackoff;
    }

    @Override // unnamed.AbstractRetryPolicy
    public final int getMaxAttempts() {
        return this.maxAttempts;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractRetryPolicy)) {
            return false;
        }
        AbstractRetryPolicy other = (AbstractRetryPolicy) obj;
        // Multipliers are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
        // matching how hashCode hashes those same bits.
        return this.maxAttempts == other.getMaxAttempts() && this.initialBackoff.equals(other.getInitialBackoff()) && this.maxBackoff.equals(other.getMaxBackoff()) && Double.doubleToLongBits(this.backoffMultiplier) == Double.doubleToLongBits(other.getBackoffMultiplier());
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.backoffMultiplier);
        // Each step XORs in a value and then multiplies by 1000003 with int overflow; the first
        // step turns 5 into 5 ^ 1000003 = 1000006, and the last term folds the 64 double bits into
        // 32.
        return ((((((this.maxAttempts ^ 1000003) * 1000003) ^ this.initialBackoff.hashCode()) * 1000003) ^ this.maxBackoff.hashCode()) * 1000003) ^ ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

    @Override
    public final String toString() {
        return "RetryPolicy{maxAttempts=" + this.maxAttempts + ", initialBackoff=" + String.valueOf(this.initialBackoff) + ", maxBackoff=" + String.valueOf(this.maxBackoff) + ", backoffMultiplier=" + this.backoffMultiplier + "}";
    }
}
