/*
 * Chooses an animation spec from the input field's phase change: a 67 ms tween when focus leaves
 * for an empty state, another tween for gaining focus or becoming empty, otherwise a spring.
 */
package unnamed

import androidx.compose.runtime.Composable

val FocusColor1: @Composable ToggleScope.() -> Any = {
    val easing = Easings.DEFAULT
    if (isTransition(InputFieldPhase.Focused, InputFieldPhase.UnfocusedEmpty)) {
        AnimationSpecs3.tweenSpec<Any?>(durationMillis = 67, easing = easing)
    } else if (isTransition(InputFieldPhase.UnfocusedEmpty, InputFieldPhase.Focused) ||
        isTransition(InputFieldPhase.UnfocusedNotEmpty, InputFieldPhase.UnfocusedEmpty)
    ) {
        TweenAnimationSpec<Any?>(83, 67, easing)
    } else {
        AnimationSpecs3.springSpec<Any?>()
    }
}
