/*
 * Holds a Cue together with a start and end value, all fixed at construction.
 */
package unnamed;

public final class TimeRange {
  public final Cue span;
  public final long start;
  public final long end;

  public TimeRange(Cue cue, long start, long end) {
    this.span = cue;
    this.start = start;
    this.end = end;
  }
}
