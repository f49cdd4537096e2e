/*
 * Builds a composed modifier that crossfades a placeholder and loaded content as visible changes.
 * One Boolean transition drives two opposite alpha animations, and an optional infinite animation
 * writes 0-to-1 progress. A remembered paint and draw modifier consume them, and the draw modifier
 * is rebuilt only when key, shape or progress inputs call for it. Remembered values are read back
 * in call order, so the sequence of rememberedValue calls must stay the same on every composition.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.cON

/**
 * Both content lambdas receive the transition's current segment and return the value passed to
 * createAnimation, for the placeholder alpha and the loaded alpha respectively.
 */
class PlaceholderCrossfadeModifier(
    val placeholderContent: (StateTransition.Segment<Boolean>, Composer, Int) -> MutableState2<Float>,
    val loadedContent: (StateTransition.Segment<Boolean>, Composer, Int) -> MutableState2<Float>,
    val progress: FloatAnimationSource2?,
    val visible: Boolean,
    val key: Long,
    val shape: OutlineShape
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.F(-1214629560)
        composer.F(804161266)
        var primary = composer.rememberedValue()
        val empty = Composer.Empty
        if (primary === empty) {
            // The three references are created on first composition only and are handed to every
            // rebuilt draw lambda, so the same instances are reused.
            primary = ValueRef<Any>()
            composer.updateRememberedValue(primary)
        }
        val primaryRef = primary as ValueRef<*>
        composer.A()
        composer.F(804161321)
        var secondary = composer.rememberedValue()
        if (secondary === empty) {
            secondary = ValueRef<Any>()
            composer.updateRememberedValue(secondary)
        }
        val secondaryRef = secondary as ValueRef<*>
        composer.A()
        composer.F(804161379)
        var tertiary = composer.rememberedValue()
        if (tertiary === empty) {
            tertiary = ValueRef<Any>()
            composer.updateRememberedValue(tertiary)
        }
        val tertiaryRef = tertiary as ValueRef<*>
        composer.A()
        composer.F(804161492)
        var progressHolder = composer.rememberedValue()
        if (progressHolder === empty) {
            // Progress starts at 0 and is written only by the conditional block below; when that
            // block is skipped it keeps its last value.
            progressHolder = SnapshotStates.mutableValueOf(0.0f, StatePolicies.defaultPolicy)
            composer.updateRememberedValue(progressHolder)
        }
        @Suppress("UNCHECKED_CAST")
        val progressState = progressHolder as MutableValue<Float>
        composer.A()
        composer.F(804161591)
        var visibleHolder = composer.rememberedValue()
        val isVisible = visible
        if (visibleHolder === empty) {
            // It is created once with the first visible value; setTarget runs on every
            // composition, so later changes to visible move the transition.
            visibleHolder = TransitionTargetState(isVisible)
            composer.updateRememberedValue(visibleHolder)
        }
        @Suppress("UNCHECKED_CAST")
        val visibleState = visibleHolder as TransitionTargetState<Boolean>
        composer.A()
        visibleState.setTarget(isVisible)
        val transition = Transitions.updateTransition(visibleState, "placeholder_crossfade", composer, 48)

        // Placeholder alpha: 1 while the placeholder is visible, 0 otherwise.
        composer.F(-1338768149)
        val converter = VectorConverters.floatConverter
        composer.F(-142660079)
        val transitionState = transition.transitionState
        val currentVisible = transitionState.currentValue() as Boolean
        composer.F(-2085173843)
        // Initial alpha follows the transition's current value and target alpha its target, so
        // when visible goes from true to false the placeholder animates from 1 to 0.
        val initialPlaceholderAlpha = if (currentVisible) 1.0f else 0.0f
        composer.A()
        val targetState = transition.targetState
        val targetVisible = targetState.value as Boolean
        composer.F(-2085173843)
        val targetPlaceholderAlpha = if (targetVisible) 1.0f else 0.0f
        composer.A()
        val placeholderAlpha = Transitions.createAnimation(
            transition,
            initialPlaceholderAlpha,
            targetPlaceholderAlpha,
            placeholderContent.invoke(transition.currentSegment(), composer, 0),
            converter,
            composer,
            196608
        )
        composer.A()
        composer.A()

        // Content alpha: 0 while the placeholder is visible, 1 otherwise.
        composer.F(-1338768149)
        composer.F(-142660079)
        val currentVisible2 = transitionState.currentValue() as Boolean
        composer.F(992792551)
        // This mirrors the placeholder mapping, so the two alphas move in opposite directions over
        // the same transition.
        val initialLoadedAlpha = if (currentVisible2) 0.0f else 1.0f
        composer.A()
        val targetVisible2 = targetState.value as Boolean
        composer.F(992792551)
        val targetLoadedAlpha = if (targetVisible2) 0.0f else 1.0f
        composer.A()
        val loadedAlpha = Transitions.createAnimation(
            transition,
            initialLoadedAlpha,
            targetLoadedAlpha,
            loadedContent.invoke(transition.currentSegment(), composer, 0),
            converter,
            composer,
            196608
        )
        composer.A()
        composer.A()

        val progressSource = progress
        val animationSpec = progressSource?.animationSpec()
        composer.F(804162378)
        // Progress runs while visible or while the placeholder is still fading: with visible
        // false, an alpha of 0.5 keeps it running and 0.005 stops it. A null progress or spec
        // skips it.
        if (animationSpec != null && (isVisible || (placeholderAlpha.valueState.value as Number).toFloat() >= 0.01f)) {
            progressState.value = (InfiniteTransitions.animateFloat(
                InfiniteTransitions.rememberTransition(null, composer, 1),
                0.0f,
                1.0f,
                animationSpec,
                null,
                composer,
                4536,
                8
            ).valueHolder.value as Number).toFloat()
        }
        composer.A()
        composer.F(804162715)
        var paintHolder = composer.rememberedValue()
        if (paintHolder === empty) {
            paintHolder = PaintFactory.create()
            composer.updateRememberedValue(paintHolder)
        }
        val paint = paintHolder as DrawPaint
        composer.A()
        composer.F(804162740)
        // Key, shape and progress decide rebuilding; the alpha and progress states are passed as
        // holders and are not part of this check.
        val keyChanged = composer.changed(key)
        val currentShape = shape
        val shouldRecreate = keyChanged or composer.E(currentShape) or composer.E(progressSource)
        var drawModifier = composer.rememberedValue()
        // On first composition or when shouldRecreate is set, the incoming modifier is wrapped
        // with a new draw lambda through cON.Z and remembered; otherwise the earlier result is
        // returned unchanged.
        if (shouldRecreate || drawModifier === empty) {
            drawModifier = cON.Z(
                modifier,
                PlaceholderDrawLambda(
                    paint,
                    tertiaryRef,
                    currentShape,
                    key,
                    progress,
                    secondaryRef,
                    primaryRef,
                    loadedAlpha,
                    placeholderAlpha,
                    progressState
                )
            )
            composer.updateRememberedValue(drawModifier)
        }
        val result = drawModifier as Modifier
        composer.A()
        composer.A()
        return result
    }
}
