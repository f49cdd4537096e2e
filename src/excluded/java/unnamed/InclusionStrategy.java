/*
 * Lets a two-argument function act as a Layout.TextInclusionStrategy; its result for the line and
 * segment bounds is unboxed as Boolean, so a null result throws.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

public final class InclusionStrategy implements Layout.TextInclusionStrategy {
  public final TwoArgFunction predicate;

  public InclusionStrategy(TwoArgFunction predicate) {
    this.predicate = predicate;
  }

  @Override
  public final boolean isSegmentInside(RectF lineBounds, RectF segmentBounds) {
    return (Boolean) predicate.invoke(lineBounds, segmentBounds);
  }
}
