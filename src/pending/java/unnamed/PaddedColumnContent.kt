/*
 * Composes content inside a row layout node. The node's modifier applies scope-based padding, the
 * given padding values and RowDefaults.Sizing. Construction follows a fixed order: start a
 * reusable node, create or reuse it, then set its measure policy, composition locals, compound key
 * hash and modifier. After that the children are composed and the node is ended.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class PaddedColumnContent(
    private val scope: Density,
    private val padding: PaddingValuesSnapshot,
    private val content: ComposableContent
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low bits of changed mark the inputs unchanged and the composer
        // permits skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.COM4.F(
                androidx.compose.foundation.layout.coM9.L(
                    ScopedPadding.padding(androidx.compose.foundation.layout.COM4.Z(Modifier, 1.0f), scope),
                    padding
                ),
                RowDefaults.Sizing
            )
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(
                Arrangements.RowArrangement,
                Alignment.Companion.RowAlignment,
                composer,
                54
            )
            // Emits a layout node for the row and composes its content into it.
            val hash = composer.compoundKeyHash
            // The local map and the materialized modifier are read before startReusableNode, so
            // they come from the surrounding composition.
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.lPt7.Z(composer, modifier)
            val factory = ComposeUiNode.Constructor
            // A null applier is reported through ApplierChecks.invalidApplier before any node work
            // begins.
            if (composer.applier == null) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a fresh node is built with factory. On recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposerUpdater.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            ComposerUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            val setHash = ComposeUiNode.SetCompositeKeyHash
            // The hash is written only when inserting or when it differs from the remembered
            // value, which avoids repeated updates.
            if (composer.inserting || composer.rememberedValue() != hash) {
                CompositeHashUpdater.update(hash, composer, hash, setHash)
            }
            ComposerUpdater.set(ComposeUiNode.SetModifier, composer, materialized)
            // Children receive RowScopeInstance as their scope. They are composed between
            // startReusableNode and endNode, so they attach to this node.
            content.invoke(RowScopeInstance, composer, 6)
            composer.endNode()
        }
    }
}
