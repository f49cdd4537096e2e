package unnamed;

import android.view.animation.BaseInterpolator;

/**
 * An adapter around {@link BaseInterpolator} that views it as an {@link FloatTransform}
 */
public final class InterpolatorAdapter implements FloatTransform {

  public final BaseInterpolator interpolator;

  public InterpolatorAdapter(BaseInterpolator interpolator) {
    this.interpolator = interpolator;
  }

  @Override
  public final float transform(float progress) {
    return interpolator.getInterpolation(progress);
  }
}
