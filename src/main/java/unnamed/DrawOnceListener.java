/*
 * install registers one listener object in two places: as a pre-draw listener on the view's
 * current tree observer and as an attach-state listener on the view. The first onPreDraw removes
 * both registrations and then runs the action. Re-attaching the view refreshes the stored
 * observer. Detaching removes both registrations without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

/**
 * Implementation of {@code ViewTreeObserver.OnPreDrawListener} that executes the given code
 * after first call of the {@code onPreDraw}. Also listens to the attaching/detaching of
 * the view to keep track of its current observer.
 */
public final class DrawOnceListener implements ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {
  @NonNull
  public final View targetView;
  @NonNull
  public final Runnable action;
  @NonNull
  public ViewTreeObserver observer;

  public DrawOnceListener(@NonNull View view, @NonNull Runnable action) {
    targetView = view;
    // Captured here so removal can use the observer the listener was added to, as long as that
    // observer is still alive.
    observer = view.getViewTreeObserver();
    this.action = action;
  }

  @NonNull
  public static DrawOnceListener install(@NonNull View view, @NonNull Runnable action) {
    // Only view is checked; a null action is accepted and fails later when run.
    if (view == null) {
      throw new NullPointerException("view == null");
    }
    DrawOnceListener passiveListener = new DrawOnceListener(view, action);
    view.getViewTreeObserver().addOnPreDrawListener(passiveListener);
    view.addOnAttachStateChangeListener(passiveListener);
    return passiveListener;
  }

  public void removeListeners() {
    // A ViewTreeObserver stops being alive once replaced. Removal then goes through the view's
    // current observer instead.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    } else {
      targetView.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    targetView.removeOnAttachStateChangeListener(this);
  }

  @Override
  public boolean onPreDraw() {
    // Removing before running means this listener is not called again, even if the action triggers
    // another draw pass.
    removeListeners();
    action.run();
    // Returning true lets the current draw go ahead.
    return true;
  }

  @Override
  public void onViewAttachedToWindow(@NonNull View v) {
    observer = v.getViewTreeObserver();
  }

  @Override
  public void onViewDetachedFromWindow(@NonNull View v) {
    // After detaching, the action never runs unless install is called again.
    removeListeners();
  }
}
