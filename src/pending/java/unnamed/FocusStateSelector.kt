/*
 * Chooses the animation spec for a change of field input phase: a short tween, a delayed tween, or
 * a spring for every other pair of phases.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

public object FocusStateSelector : Lambda<Any>(3), (FieldTransition.ToggleScope, Composer, Int) -> Any {
  public override fun invoke(scope: FieldTransition.ToggleScope, composer: Composer, changed: Int): Any {
    return when {
      // The Focused and UnfocusedEmpty pair, in that argument order, gets a 67 ms tween.
      scope.isTransitioningTo(FieldInputPhase.Focused, FieldInputPhase.UnfocusedEmpty) -> {
        tweenSpec(durationMillis = 67, easing = MotionTokens.DEFAULT_SPRING)
      }
      // These two phase pairs share one DelayedTween built from 83 and 67, with the same easing as
      // the short tween.
      scope.isTransitioningTo(FieldInputPhase.UnfocusedEmpty, FieldInputPhase.Focused) ||
          scope.isTransitioningTo(FieldInputPhase.UnfocusedNotEmpty, FieldInputPhase.UnfocusedEmpty) -> {
        DelayedTween(83, 67, MotionTokens.DEFAULT_SPRING)
      }
      else -> {
        // Any pair not matched above, including a reversed argument order, falls back to the
        // default spring.
        springSpec()
      }
    }
  }
}
