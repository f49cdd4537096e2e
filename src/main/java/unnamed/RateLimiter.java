/*
 * A lock-free token-bucket limiter that keeps its credit as a single timestamp in an AtomicLong,
 * so tryAcquire can be called from many threads without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class RateLimiter {
    public final long capacity;
    public final AtomicLong lastTick;

    public final double ratePerNano;

    public RateLimiter(double d11, double d12) {
        // Converts a per-second rate to per-nanosecond. Capacity is the burst size expressed in
        // nanoseconds, e.g. rate 10 and burst 5 give 500,000,000 ns.
        double d13 = d11 / 1.0E9d;
        this.ratePerNano = d13;
        this.capacity = (long) (d12 / d13);
        // Starting lastTick one full capacity in the past makes the bucket start full.
        this.lastTick = new AtomicLong(System.nanoTime() - this.capacity);
    }

    // Token bucket: the elapsed time since lastTick, capped at capacity, is the available budget.
    public final boolean tryAcquire() {
        // One permit costs 1/rate nanoseconds, e.g. 100,000,000 ns at 10 per second.
        long j11 = (long) (1.0d / this.ratePerNano);
        while (true) {
            AtomicLong atomicLong = this.lastTick;
            long j12 = atomicLong.get();
            long nanoTime = System.nanoTime();
            long j13 = nanoTime - j12;
            long j14 = this.capacity;
            if (j13 > j14) {
                j13 = j14;
            }
            long j15 = j13 - j11;
            if (j15 < 0) {
                return false;
            }
            // Moving lastTick to now minus the leftover credit spends exactly one permit. A failed
            // compareAndSet means another thread moved it first, so the loop retries with fresh
            // values.
            if (atomicLong.compareAndSet(j12, nanoTime - j15)) {
                return true;
            }
        }
    }
}
