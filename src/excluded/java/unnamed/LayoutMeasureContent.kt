/*
 * Shows floating content as one layout node. The node's modifier adds semantics, a remembered
 * positioning callback built from the state, and an alpha that hides the node until the state can
 * calculate its position. When the caller reports no changes and skipping is allowed, the whole
 * group is skipped. Otherwise the node is created on insert or reused on recomposition. Its
 * measure policy, composition locals, key hash and modifier are then written before the content
 * lambda composes the children inside it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.lPt7
import androidx.compose.ui.layout.CoM3
import kotlin.jvm.internal.Lambda

class LayoutMeasureContent(
    val state: FloatingView,
    val content: MutableValue<Any?>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 0x2 only when the caller reports no changed
        // parameters, so changed = 0b10 with skipping on jumps to the group end.
        if (changed and 0x03 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val semanticsModifier = SemanticsModifiers.semantics(Modifier, false, SemanticsBlock.INSTANCE)
            val state = state
            val stateChanged = composer.e(state)
            var onPositioned = composer.rememberedValue()
            // The callback is rebuilt when the state check reports a change or nothing was
            // remembered yet, so a new state object never reuses a callback bound to the old one.
            if (stateChanged || onPositioned == Composer.Empty) {
                onPositioned = FloatingViewCallback(0, state)
                composer.updateRememberedValue(onPositioned)
            }
            // Alpha 0 keeps the node in the layout but invisible while the state cannot calculate
            // its position yet.
            val modifier = DrawModifiers.alpha(
                CoM3.C(semanticsModifier, onPositioned as LayoutCallback),
                if (state.canCalculatePosition) 1.0f else 0.0f,
            )
            val layoutContent = ComposableLambdas.remember(606497925, ContentBlock(content), composer)
            val measurePolicy = FloatingLayoutPolicy.INSTANCE

            // Emits the layout node by hand: measure policy, locals, key hash and modifier.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = lPt7.Z(composer, modifier)
            val factory = UiNodes.Setters.CONSTRUCTOR
            if (composer.applier == null) {
                RuntimeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(UiNodes.Setters.SET_MEASURE_POLICY, composer, measurePolicy)
            NodeUpdater.set(UiNodes.Setters.SET_RESOLVED_COMPOSITION_LOCALS, composer, localMap)
            val setCompositeKeyHash = UiNodes.Setters.SET_COMPOSITE_KEY_HASH
            // The key hash is written on insert or when the remembered value differs, which avoids
            // a redundant set on every recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Helpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(UiNodes.Setters.SET_MODIFIER, composer, materialized)
            layoutContent.invoke(composer, 6)
            composer.endNode()
        }
    }
}
