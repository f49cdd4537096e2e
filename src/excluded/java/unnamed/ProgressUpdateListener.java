/*
 * Animator listener that moves a ProgressDrawable forward on each animation frame. It reads the
 * current float value, updates the shared progress state, applies it to the drawable and asks for
 * a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final ProgressDrawable drawable;
  public final ProgressDrawable.ProgressState state;

  public ProgressUpdateListener(ProgressDrawable progressDrawable, ProgressDrawable.ProgressState progressState) {
    this.drawable = progressDrawable;
    this.state = progressState;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animator must produce Float values; any other type throws ClassCastException.
    float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
    ProgressDrawable m = this.drawable;
    m.getClass();
    ProgressDrawable.ProgressState state = this.state;
    // The state is updated before applyProgress reads it, so the drawable draws this frame's value
    // and not the previous one.
    ProgressDrawable.updateState(floatValue, state);
    m.applyProgress(floatValue, state, false);
    m.invalidateSelf();
  }
}
