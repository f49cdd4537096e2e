/*
 * Composable helpers that create an animation state once per call site, keep its start and end
 * values in step with the arguments, and register it with an InfiniteTransition while it stays in
 * composition. rememberFloatAnimation only fixes the converter to Float.VectorConverter, and
 * rememberInfiniteTransition remembers one transition and calls run on it in every composition.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
fun InfiniteTransition.rememberFloatAnimation(
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String = "FloatAnimation"
): InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D> =
    rememberValueAnimation(initialValue, targetValue, Float.VectorConverter, animationSpec, label)

@Composable
fun <T, V : AnimationVector> InfiniteTransition.rememberValueAnimation(
    initialValue: T,
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: InfiniteRepeatableSpec<T>,
    label: String
): InfiniteTransition.TransitionAnimationState<T, V> {
    // Created once, so later arguments reach it only through the SideEffect below.
    val animationState = remember {
        TransitionAnimationState(initialValue, targetValue, typeConverter, animationSpec)
    }
    // Pushes changed start/end values into the running animation
    SideEffect {
        // This runs after each composition; a new animationSpec alone, with equal endpoints, is
        // not applied.
        if (initialValue != animationState.initialValue || targetValue != animationState.targetValue) {
            animationState.updateValues(initialValue, targetValue, animationSpec)
        }
    }
    // Keyed on the state, so the animation is added once and removed when the caller leaves
    // composition.
    DisposableEffect(animationState) {
        addAnimation(animationState)
        onDispose { removeAnimation(animationState) }
    }
    return animationState
}

@Composable
fun rememberInfiniteTransition(label: String): InfiniteTransition {
    val infiniteTransition = remember { InfiniteTransition() }
    infiniteTransition.run()
    return infiniteTransition
}
