/*
 * Composable toggle lambda that always yields the default float spring.
 */
package unnamed

import androidx.compose.runtime.Composable

val ZeroPaddingLambda: @Composable StateTransition.ToggleScope.() -> SpringSpec<Float> = {
    AnimationSpecs3.spring()
}
