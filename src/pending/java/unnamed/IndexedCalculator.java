/*
 * A TriFunction that null-checks its first Integer and otherwise ignores it. It unboxes the second
 * and third and maps them with a KeyEventMapper built from the stored DelimitedRanges.
 */
package unnamed;

public final class IndexedCalculator implements TriFunction {
  public final DelimitedRanges factory;

  public IndexedCalculator(DelimitedRanges ranges) {
    this.factory = ranges;
  }

  @Override // unnamed.TriFunction
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    ((Integer) obj).getClass();
    int intValue = ((Integer) obj2).intValue();
    int intValue2 = ((Integer) obj3).intValue();
    DelimitedRanges ranges = this.factory;
    // A new mapper is built on every call, so no mapper state carries over between calls.
    return new KeyEventMapper(ranges).map(intValue, intValue2);
  }
}
