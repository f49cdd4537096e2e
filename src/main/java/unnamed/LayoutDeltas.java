package unnamed;

/**
 * Holds start and end values; when reversed, the given end is stored as the start
 * value and the given start as the end value.
 */
public final class LayoutDeltas {
    public int baseStart;
    public int startValue;
    public int endValue;
    public int baseEnd;
    public int lastEnd;
    public boolean dirty;
  public int lastStart;
  public boolean reversed;

  /**
   * Records the given values and marks this as dirty. Values equal to
   * {@link Integer#MIN_VALUE} leave the start and end values unchanged.
   */
  public final void update(int start, int end) {
    lastStart = start;
    lastEnd = end;
    dirty = true;
    if (reversed) {
      if (end != Integer.MIN_VALUE) {
        startValue = end;
      }
      if (start != Integer.MIN_VALUE) {
        endValue = start;
      }
    } else {
      if (start != Integer.MIN_VALUE) {
        startValue = start;
      }
      if (end != Integer.MIN_VALUE) {
        endValue = end;
      }
    }
  }
}
