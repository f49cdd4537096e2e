/*
 * Composable body that emits one node: it remembers a block per destination, turns it into a
 * modifier through androidx.compose.ui.graphics.cON.C and takes a measure policy from
 * ColorSchemeCache. It then creates or reuses the node and writes the measure policy, local map,
 * key hash and modifier into it, in that order. Finally it renders content inside through
 * Surface.render and closes with composer.D().
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentLambda18(
    val destination: AnimatedStateHost.Destination,
    val contentId: Long,
    val slot: ContentSlot,
    val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // When (i and 3) equals 2 and composer.m() is true, only composer.q() runs and nothing is
        // emitted on this pass.
        if (i and 3 == 2 && composer.m()) composer.q()
        else {
            val companion = androidx.compose.ui.Modifier
            val changed = composer.E(destination)
            // Remembered layer block, recreated when the destination changes.
            var layerBlock = composer.B()
            // The block is also rebuilt when composer.B() returns the Composer.cON.C marker, and
            // the new block is written back through composer.w.
            if (changed || layerBlock === Composer.cON.C) {
                layerBlock = CallbackDispatcher3(2, destination)
                composer.w(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = androidx.compose.ui.graphics.cON.C(
                companion,
                layerBlock as Function1<Any?, Unit>
            )
            val measurePolicy = ColorSchemeCache.getScheme(
                MotionSpec.Companion.Default, false
            )
            val restartGroup = composer.x()
            val startRestartGroup = composer.t()
            val materializeModifier = androidx.compose.ui.lPt7.Z(composer, modifier)
            val invoke = ComposeVisitor.Companion.defaultInstanceFactory
            // If n() is null, the missing applier is reported and the code throws, so no node is
            // started.
            if (composer.n() == null) {
                ApplierExtensions.reportMissingApplier()
                throw NullPointerException()
            }
            composer.l()
            if (composer.g()) composer.f(invoke)
            else composer.u()
            SetValue.update(ComposeVisitor.Companion.setMeasurePolicy, composer, measurePolicy)
            SetValue.update(ComposeVisitor.Companion.setLocalMap, composer, startRestartGroup)
            val setKeyHash = ComposeVisitor.Companion.setKeyHash
            // The key hash is emitted again only when g() is true or the stored value differs from
            // restartGroup.
            if (composer.g() || composer.B() != restartGroup)
                MultiTypeHandler.emitKeyedGroup(restartGroup, composer, restartGroup, setKeyHash)
            SetValue.update(ComposeVisitor.Companion.setModifier, composer, materializeModifier)
            Surface.render(contentId, slot, content, composer, 0)
            composer.D()
        }
    }
}
