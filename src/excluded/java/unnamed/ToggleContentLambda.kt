/*
 * A composable lambda that wraps content in a box whose scale and alpha animate. Comparing
 * initialState with targetState sets the duration, delay and start values. It then keeps an end
 * callback, two animatable floats and two launched effects, and feeds the current animated values
 * into a graphics layer modifier with semantics. Last, it emits a box layout node and invokes
 * content after the node's measure policy, local map, key hash and modifier are set.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ToggleContentLambda(
    private val initialState: ContentEntry,
    private val targetState: ContentEntry,
    private val items: ArrayList<ContentEntry>,
    private val stateHolder: SynchronizedRegistry<ContentEntry>,
) : (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {

    override fun invoke(
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed

        if (changed and 0x6 == 0) {
            changed = changed or if (composer.e(content)) 0x4 else 0x2
        }
        if (changed and 0x13 == 0x12 && composer.m()) {
            composer.q()
        } else {
            // On a return to the same state, the enter takes 150 ms and starts with alpha at 0 and
            // scale at 0.8, so the box fades and grows in. Otherwise the enter takes 75 ms and
            // starts with alpha and scale at 1.
            val isReturnToPrevious = initialState == targetState

            val enterAnimationDuration = if (isReturnToPrevious) {
                150
            } else {
                75
            }

            // The 75 ms delay applies only on a return while items holds a number of non-null
            // entries other than one. For example, two entries give 75 and one entry gives 0.
            val enterDelay = if (
                isReturnToPrevious && items.filterNonNull().size != 1
            ) {
                75
            } else {
                0
            }

            // Alpha uses Easings.curve and scale uses Easings.bezier, both with the same duration
            // and delay.
            val enterSpec = BackoffPolicy(
                durationMillis = enterAnimationDuration,
                delayMillis = enterDelay,
                easing = Easings.curve,
            )

            val callbackChanged = composer.E(initialState) or composer.e(stateHolder)
            var rememberedCallback = composer.B()
            val empty = Composer.cON.C
            // The end callback is rebuilt only when initialState or stateHolder report a change,
            // or when the value read back equals empty. The alpha effect below therefore sees a
            // new onFinished only in those cases.
            if (callbackChanged || rememberedCallback == empty) {
                rememberedCallback = EntryCallback(initialState, 2, stateHolder)
                composer.w(rememberedCallback)
            }
            val onFinished = rememberedCallback as Function0<*>

            var rememberedAlpha = composer.B()
            // The animatable is created once, with the start value from the composition in which
            // it was first built. Later values of isReturnToPrevious reach it only through the
            // effect.
            if (rememberedAlpha == empty) {
                rememberedAlpha = FloatAnimations.animatable(if (!isReturnToPrevious) 1.0f else 0.0f)
                composer.w(rememberedAlpha)
            }
            val alpha = rememberedAlpha as FloatHolder
            val alphaChanged = composer.e(alpha) or composer.Z(isReturnToPrevious) or
                    composer.e(enterSpec) or composer.E(onFinished)
            var alphaEffect = composer.B()
            // The effect is rebuilt when the animatable, the direction, the spec or the callback
            // reports a change. A new enterSpec instance is created on every pass, so its check
            // depends on BackoffPolicy's equality.
            if (alphaChanged || alphaEffect == empty) {
                alphaEffect = AlphaAnimationEffect(alpha, isReturnToPrevious, enterSpec, onFinished, null)
                composer.w(alphaEffect)
            }
            // isReturnToPrevious is passed alongside the effect as its key.
            Effects.launched(alphaEffect as Function2<*, *, *>, composer, isReturnToPrevious)

            val margin = alpha.state

            val shouldThrough = BackoffPolicy(
                durationMillis = enterAnimationDuration,
                delayMillis = enterDelay,
                easing = Easings.bezier,
            )

            // The scale animatable follows the same create-once rule as alpha, starting at 0.8
            // only when the first composition is a return.
            var rememberedScale = composer.B()
            if (rememberedScale == empty) {
                rememberedScale = FloatAnimations.animatable(if (isReturnToPrevious) 0.8f else 1.0f)
                composer.w(rememberedScale)
            }
            val scale = rememberedScale as FloatHolder
            val scaleChanged = composer.e(scale) or composer.Z(isReturnToPrevious) or composer.e(shouldThrough)
            var scaleEffect = composer.B()
            if (scaleChanged || scaleEffect == empty) {
                scaleEffect = ScaleAnimationEffect(scale, isReturnToPrevious, shouldThrough, null)
                composer.w(scaleEffect)
            }
            Effects.launched(scaleEffect as Function2<*, *, *>, composer, isReturnToPrevious)

            val visibilityAnimator = scale.state

            // Both scale axes take the scale value and alpha takes the alpha value, each read from
            // its value state in this pass.
            val layered = androidx.compose.ui.graphics.cON.Code(
                Modifier,
                (visibilityAnimator.valueState.value as Number).toFloat(),
                (visibilityAnimator.valueState.value as Number).toFloat(),
                (margin.valueState.value as Number).toFloat(),
                0.0f,
                0.0f,
                null,
                false,
                131064,
            )

            val semanticsChanged = composer.E(initialState)
            var rememberedSemantics = composer.B()
            if (semanticsChanged || rememberedSemantics == empty) {
                // Rebuilt only when initialState reports a change, so the semantics block always
                // describes the current initial entry.
                rememberedSemantics = EntrySemanticsBlock(1, initialState)
                composer.w(rememberedSemantics)
            }
            val modifier = SemanticsModifiers.semantics(layered, false, rememberedSemantics as Function1<*, *>)

            val measurePolicy = BoxLayouts.measurePolicy(AlignmentRules.Presets.DEFAULT, false)
            val keyHash = composer.x()
            val localMap = composer.t()
            val materialized = androidx.compose.ui.lPt7.Z(composer, modifier)
            val factory = UiNode.Companion.nodeFactory
            // If this check returns null, ComposeErrors.invalidApplier is called before the node
            // is emitted.
            if (composer.n() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.l()
            if (composer.g()) {
                composer.f(factory)
            } else {
                composer.u()
            }
            NodeUpdater.set(UiNode.Companion.setMeasurePolicy, composer, measurePolicy)
            NodeUpdater.set(UiNode.Companion.setLocalMap, composer, localMap)
            val setKeyHash = UiNode.Companion.setKeyHash
            // The key hash is written only when the check is true or the stored value differs from
            // the current hash.
            if (composer.g() || composer.B() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(UiNode.Companion.setModifier, composer, materialized)
            content.invoke(composer, changed and 0xe)
            composer.D()
        }
    }
}
