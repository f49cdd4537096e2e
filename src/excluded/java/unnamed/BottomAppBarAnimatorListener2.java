/*
 * Animator listener bound to one BottomAppBar that sets the bar's B field to null when an
 * animation ends and does nothing when one starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Clears the bar's animator reference once the animation has ended. */
public final class BottomAppBarAnimatorListener2 extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BottomAppBarAnimatorListener2(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    // Android calls onAnimationEnd after onAnimationCancel as well, so this also runs when the
    // animation is cancelled.
    bar.B = null;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
  }
}
