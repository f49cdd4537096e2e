package unnamed;

import android.view.animation.Interpolator;

/**
 * An Interpolator that also exposes a float value via {@link #getValue()}.
 */
public abstract class FloatInterpolator implements Interpolator {
  /**
   * This is a value separate from getInterpolation; subclasses define what it holds.
   */
  public abstract float getValue();
}
