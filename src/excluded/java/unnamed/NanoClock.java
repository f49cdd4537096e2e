/*
 * Clock frozen at construction: epochNanos always returns the creation instant, so 2 s and 5 ns
 * gives 2000000005.
 */
package unnamed;

import java.time.Instant;

public final class NanoClock extends TimeSource2 {
  public final Instant startInstant;

  public NanoClock() {
    Instant instant = Instant.now();
    this.startInstant = instant;
  }

  @Override
  public final long epochNanos() {
    Instant i = this.startInstant;
    return (i.getEpochSecond() * 1000000000L) + i.getNano();
  }
}
