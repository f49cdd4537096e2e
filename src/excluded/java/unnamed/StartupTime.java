/*
 * Immutable value holding three long time readings, with equality and hashing defined over all
 * three.
 */
package unnamed;

public final class StartupTime extends StartupTiming {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public final long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public final long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public final String toString() {
    return "StartupTime{"
         + "epochMillis=" + epochMillis
         + ", elapsedRealtime=" + elapsedRealtime
         + ", uptimeMillis=" + uptimeMillis
         + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StartupTiming is compared through its getters, so another implementation holding the
    // same three values counts as equal.
    if (o instanceof StartupTiming) {
      StartupTiming that = (StartupTiming) o;
      return (this.epochMillis == that.getEpochMillis())
           && (this.elapsedRealtime == that.getElapsedRealtime())
           && (this.uptimeMillis == that.getUptimeMillis());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded to 32 bits by XORing its high and low halves, and mixed in after a
    // multiply by 1000003. The long is cut to int only at the end; three zero fields give 1000003
    // cubed, truncated.
    long h$ = 1L;
    h$ *= 1000003;
    h$ ^= (epochMillis >>> 32) ^ epochMillis;
    h$ *= 1000003;
    h$ ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
    h$ *= 1000003;
    h$ ^= (uptimeMillis >>> 32) ^ uptimeMillis;
    return (int) h$;
  }

}
