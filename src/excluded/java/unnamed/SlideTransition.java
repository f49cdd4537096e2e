/*
 * Visibility transition that slides views along one axis. Both capture methods store the view's
 * on-screen position. The two animation builders pair the view's current translation with an
 * offset taken from slideDistance: one animates from the offset to the current translation with
 * deceleration, the other from the current translation to the offset with acceleration. The static
 * calculators offset a view by one full scene width or height.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public final class SlideTransition extends Visibility {
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A YTranslationCalculator keeps Y at the view's current translation and supplies only the X
     * offset; an XTranslationCalculator keeps X and supplies Y.
     */
    public static final SlideTransition.YTranslationCalculator slideLeft = new SlideTransition.YTranslationCalculator() {
       @Override
       public final float getXDistance(View view, ViewGroup sceneRoot) {
          // With a scene 1080 wide and translationX 0, this gives -1080, one full width beyond the
          // left edge.
          return view.getTranslationX() - sceneRoot.getWidth();
       }
    };
    public static final SlideTransition.YTranslationCalculator slideStart = new SlideTransition.YTranslationCalculator() {
       @Override
       public final float getXDistance(View view, ViewGroup sceneRoot) {
          // A layout direction of 1 is right-to-left, where the start side is on the right, so the
          // sign flips.
          return sceneRoot.getLayoutDirection() == 1 ? view.getTranslationX() + sceneRoot.getWidth() : view.getTranslationX() - sceneRoot.getWidth();
       }
    };
    public static final SlideTransition.XTranslationCalculator slideTop = new SlideTransition.XTranslationCalculator() {
       @Override
       public final float getYDistance(View view, ViewGroup sceneRoot) {
          // Moves up by the scene's full height, for example -1920 for a 1920-high scene at
          // translationY 0.
          return view.getTranslationY() - sceneRoot.getHeight();
       }
    };
    public static final SlideTransition.YTranslationCalculator slideRight = new SlideTransition.YTranslationCalculator() {
       @Override
       public final float getXDistance(View view, ViewGroup sceneRoot) {
          return view.getTranslationX() + sceneRoot.getWidth();
       }
    };
    public static final SlideTransition.YTranslationCalculator slideEnd = new SlideTransition.YTranslationCalculator() {
       @Override
       public final float getXDistance(View view, ViewGroup sceneRoot) {
          // Mirror of slideStart: in right-to-left layout the end side is on the left.
          return sceneRoot.getLayoutDirection() == 1 ? view.getTranslationX() - sceneRoot.getWidth() : view.getTranslationX() + sceneRoot.getWidth();
       }
    };
    public static final SlideTransition.XTranslationCalculator slideBottom = new SlideTransition.XTranslationCalculator() {
       @Override
       public final float getYDistance(View view, ViewGroup sceneRoot) {
          return view.getTranslationY() + sceneRoot.getHeight();
       }
    };
    /**
     * Must be assigned before an animation is built; both builders dereference it without a null
     * check.
     */
    public SlideTransition.PositionCalculator slideDistance;

    public SlideTransition(Context context, AttributeSet attrs) {
       super(context, attrs);
    }

    @Override
    public final ObjectAnimator R(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
       // The screen position read below comes from endValues, so a null there yields no animator.
       if (endValues == null) {
          return null;
       } else {
          int[] position = (int[])endValues.values.get("android:slide:screenPosition");
          float endX = view.getTranslationX();
          float endY = view.getTranslationY();
          float startX = this.slideDistance.getXDistance(view, sceneRoot);
          float startY = this.slideDistance.getYDistance(view, sceneRoot);
          // The start is the offset and the end is the current translation, with deceleration, so
          // the view settles where it already is.
          return SlideAnimator.createAnimation(view, endValues, position[0], position[1], startX, startY, endX, endY, decelerateInterpolator, this);
       }
    }

    @Override
    public final ObjectAnimator S(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
       if (startValues == null) {
          return null;
       } else {
          int[] position = (int[])startValues.values.get("android:slide:screenPosition");
          float startX = view.getTranslationX();
          float startY = view.getTranslationY();
          float endX = this.slideDistance.getXDistance(view, sceneRoot);
          float endY = this.slideDistance.getYDistance(view, sceneRoot);
          // This runs in the reverse direction: the view leaves its current translation for the
          // offset, accelerating.
          return SlideAnimator.createAnimation(view, startValues, position[0], position[1], startX, startY, endX, endY, accelerateInterpolator, this);
       }
    }

    @Override
    public final void b(TransitionValues transitionValues) {
       Visibility.P(transitionValues);
       View view = transitionValues.view;
       int[] position = new int[2];
       view.getLocationOnScreen(position);
       // The array holds the view's x and y on screen, which the animation builders read back as
       // position[0] and position[1].
       transitionValues.values.put("android:slide:screenPosition", position);
    }

    @Override
    public final void f(TransitionValues transitionValues) {
       Visibility.P(transitionValues);
       View view = transitionValues.view;
       int[] position = new int[2];
       view.getLocationOnScreen(position);
       // Identical to b, so whichever values the builders receive carry a screen position.
       transitionValues.values.put("android:slide:screenPosition", position);
    }

    // Gives the translation a view slides from or to, per axis.
    public interface PositionCalculator {
       float getXDistance(View view, ViewGroup sceneRoot);

       float getYDistance(View view, ViewGroup sceneRoot);
    }

    public abstract static class XTranslationCalculator implements SlideTransition.PositionCalculator {
       @Override
       public final float getXDistance(View view, ViewGroup sceneRoot) {
          return view.getTranslationX();
       }
    }

    public abstract static class YTranslationCalculator implements SlideTransition.PositionCalculator {
       @Override
       public final float getYDistance(View view, ViewGroup sceneRoot) {
          return view.getTranslationY();
       }
    }
}
