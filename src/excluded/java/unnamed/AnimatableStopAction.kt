/*
 * Suspending action that ends the animation of the captured animatable value.
 */
package unnamed

class AnimatableStopAction(val animatable: AnimatableValue<Any, AnimationVectorValue>) {

    suspend operator fun invoke() {
        AnimatableValue.endAnimation(animatable)
    }
}
