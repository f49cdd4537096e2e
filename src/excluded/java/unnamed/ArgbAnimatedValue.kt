/*
 * Builds an animated Color2 value that follows a Boolean transition. A true state maps to the last
 * keyframe of the last step, and a false state maps to the first keyframe of the first step.
 * createState derives an animation spec from this object and the duration. It then picks a
 * VectorConverter keyed on the color space of the target-side color. Finally it passes the
 * current-state color, the target-state color, the spec and the converter to animateValue. The
 * converter stays stored in the composer and is rebuilt only when colorSpaceChanged is true or the
 * stored slot is Composer.Empty.
 */
package unnamed

import androidx.compose.runtime.Composer

class ArgbAnimatedValue : AnimatedValueBase<Color2>() {

    override fun createState(
        transition: AnimatedStateHost<Boolean>,
        label: String,
        duration: Int,
        composer: Composer,
        changed: Int,
    ): ValueHolder15<Color2> {
        composer.G(-2133734837)
        val animationSpec = AnimationSpecFactory(this, duration)
        val dirty = changed and 0xe or (changed shl 3 and 0x380)
        val targetState = transition.targetState
        val isTarget = targetState.value
        composer.G(1880460593)
        // Only this color's colorSpace is used, to choose the converter. An empty steps list makes
        // first() or last() throw, and a holder that is not PropertyValuesHolderColor fails the
        // cast.
        val colorSpaceSource: Color2 = if (isTarget) {
            (steps.last().holder as PropertyValuesHolderColor).keyframes.last().value
        } else {
            (steps.first().holder as PropertyValuesHolderColor).keyframes.first().value
        }
        composer.v()
        val colorSpace = colorSpaceSource.colorSpace
        val colorSpaceChanged = composer.E(colorSpace)
        var remembered = composer.B()
        if (colorSpaceChanged || remembered == Composer.Empty) {
            remembered = LazyFactories.INSTANCE.invoke(colorSpace) as VectorConverter
            composer.w(remembered)
        }
        val converter = remembered as VectorConverter
        val flags = dirty shl 3 and 0x1c00 or (dirty and 0xe)
        val isCurrent = transition.transitionState.currentState
        composer.G(1880460593)
        // The start color follows the current state, not the target. So when current is false and
        // target is true, the animation runs from the first step's first keyframe to the last
        // step's last keyframe.
        val initialColor: Color2 = if (isCurrent) {
            (steps.last().holder as PropertyValuesHolderColor).keyframes.last().value
        } else {
            (steps.first().holder as PropertyValuesHolderColor).keyframes.first().value
        }
        composer.v()
        val isTargetAgain = targetState.value
        composer.G(1880460593)
        val targetColor: Color2 = if (isTargetAgain) {
            (steps.last().holder as PropertyValuesHolderColor).keyframes.last().value
        } else {
            (steps.first().holder as PropertyValuesHolderColor).keyframes.first().value
        }
        composer.v()
        @Suppress("UNCHECKED_CAST")
        val composeAnimation = animateValue(
            transition,
            initialColor,
            targetColor,
            animationSpec.invoke(transition.segment, composer, 0) as FiniteSpec<Color2>,
            converter,
            composer,
            flags and 0xe or (flags shl 6 and 0x70000)
        )
        composer.v()
        return composeAnimation
    }
}
