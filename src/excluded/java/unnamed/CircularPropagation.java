/*
 * Computes a start delay for a view in a transition from its distance to an epicenter. The farther
 * the view is from the epicenter, the larger the delay's magnitude, scaled by the transition
 * duration and divided by a propagation speed. Disappearing views get negative values and
 * appearing views get positive ones.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class CircularPropagation extends TaggedDecoder {

  private float mPropagationSpeed = 3.0f;

  @Override
  public final long calculateDuration(ViewGroup sceneRoot, Transition2 transition,
      TransitionValues startValues, TransitionValues endValues) {
    if (startValues == null && endValues == null) {
      return 0;
    }
    // Starts at -1 for views that are leaving. Only a view that was not visible at the start
    // switches to the end values and a positive sign.
    int directionMultiplier = -1;
    TransitionValues values = startValues;
    if (endValues != null) {
      // With no recorded visibility, the start counts as GONE, so the view is treated as
      // appearing.
      int startVisibility = View.GONE;
      if (startValues != null) {
        Integer visibility = (Integer) startValues.values.get("android:visibilityPropagation:visibility");
        if (visibility != null) {
          startVisibility = visibility;
        }
      }
      // Views that were not visible at the start are appearing.
      if (startVisibility != View.VISIBLE) {
        values = endValues;
        directionMultiplier = 1;
      }
    }
    int viewCenterX = getVisibilityCenter(values, 0);
    int viewCenterY = getVisibilityCenter(values, 1);
    Transition2.EpicenterCallback epicenterCallback = transition.epicenterCallback;
    Rect epicenter;
    if (epicenterCallback == null) {
      epicenter = null;
    } else {
      epicenter = epicenterCallback.getEpicenter();
    }
    int epicenterX;
    int epicenterY;
    if (epicenter != null) {
      epicenterX = epicenter.centerX();
      epicenterY = epicenter.centerY();
    } else {
      int[] loc = new int[2];
      sceneRoot.getLocationOnScreen(loc);
      // Without an epicenter, the fallback is the scene root's on-screen center shifted by its
      // translation. Note that width / 2 is integer division.
      epicenterX = Math.round(
          loc[0] + sceneRoot.getWidth() / 2 + sceneRoot.getTranslationX());
      epicenterY = Math.round(
          loc[1] + sceneRoot.getHeight() / 2 + sceneRoot.getTranslationY());
    }
    float distanceFromCenter = distance(viewCenterX, viewCenterY, epicenterX,
        epicenterY);

    // The root's diagonal normalizes the distance, so the fraction stays near 0 to 1 for views
    // inside the root.
    float maxDistance = distance(0, 0, sceneRoot.getWidth(),
        sceneRoot.getHeight());
    float distanceFraction = distanceFromCenter / maxDistance;

    long duration = transition.duration;
    if (duration < 0) {
      duration = 300;
    }

    // Example: with duration 300, an appearing view, speed 3 and fraction 0.5, the result is
    // round(300 * 1 / 3 * 0.5) = 50.
    return Math.round(duration * directionMultiplier / mPropagationSpeed *
        distanceFraction);
  }

  private static float distance(float x1, float y1, float x2, float y2) {
    float x = x2 - x1;
    float y = y2 - y1;
    return (float) Math.sqrt(x * x + y * y);
  }

  public CircularPropagation(int i) {
    super(i);
  }
}
