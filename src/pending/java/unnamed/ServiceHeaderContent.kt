/*
 * Draws a service header icon as one Compose layout node, invoked with a Composer and an integer
 * of change flags. The call either skips its group or emits the node. The node is started, then
 * created or reused, and given its measure policy, composition locals, key hash and modifier. Only
 * after that is the icon image emitted, before endNode closes the node. The icon resource comes
 * from the state's descriptor, and the tint is a Color2 built from the state's key.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

internal class ServiceHeaderContent(private val state: DescriptorIcon) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        val i = (p2 as Number).toInt()

        // When the low two flag bits equal 2 and the composer allows skipping, the group is
        // skipped. For example, i = 6 gives 6 and 3 = 2.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.coM9.c(
                    androidx.compose.foundation.layout.COM4.f(18.0f, 24.0f, Modifier),
                    0.0f,
                    3.0f,
                    0.0f,
                    3.0f,
                    5
            )

            val rememberBoxMeasurePolicy = BoxPolicies.measurePolicy(
                    BoxAlignment.Companion.DEFAULT,
                    false
            )

            val compositionLocalMapOriginal = composer.compoundKeyHash

            val materialize = composer.currentCompositionLocalMap

            val materializedModifier = androidx.compose.ui.lPt7.Z(composer, modifier)

            val onComposed = ComposeUiNode.Constructor

            if (composer.applier == null) {
                ApplierErrors.invalidApplier()
            }

            composer.startReusableNode()

            // A new node is created only while inserting. Otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(onComposed)
            } else {
                composer.useNode()
            }

            NodeUpdater.set(
                    ComposeUiNode.SetMeasurePolicy,
                    composer,
                    rememberBoxMeasurePolicy
            )

            NodeUpdater.set(
                    ComposeUiNode.SetResolvedCompositionLocals,
                    composer,
                    materialize
            )

            val setCompositeKeyHashCode = ComposeUiNode.SetCompositeKeyHash

            // The key hash is written on insertion, or when it differs from the remembered value.
            // Otherwise the write is left out.
            if (composer.inserting || !(composer.rememberedValue() == compositionLocalMapOriginal)) {
                KeyHashUpdater.update(compositionLocalMapOriginal, composer, compositionLocalMapOriginal, setCompositeKeyHashCode)
            }

            NodeUpdater.set(
                    ComposeUiNode.SetModifier,
                    composer,
                    materializedModifier
            )

            val state = this.state

            // The painter is loaded inside its own replace group, which is closed right after
            // loading.
            composer.startReplaceGroup(-466982847)

            // If the descriptor or its icon resource is missing, the call throws instead of
            // drawing nothing.
            val resId = state.descriptor?.iconRes ?: run {
                throw NoWhenBranchMatchedException()
            }

            val painter = PainterLoader.load(
                resId,
                composer,
                0
            )

            composer.endReplaceGroup()

            ImageContent.draw(
                painter,
                Color2(state.key),
                androidx.compose.foundation.layout.COM4.b(18.0f),
                null,
                null,
                0.0f,
                composer,
                384,
                56
            )

            // Closes the node opened by startReusableNode, so the image emitted above becomes its
            // content.
            composer.endNode()
        }
    }
}
