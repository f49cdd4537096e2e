/*
 * Emits each lambda in contents, in list order, inside its own reusable virtual layout node. It
 * acts as a composable function of arity 2 that runs directly against the Composer. invoke either
 * skips the whole group or, for each content, opens a node, creates or reuses it, and refreshes
 * the node's composite key hash when needed. It then runs the content and closes the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.node.ComposeUiNode

import kotlin.jvm.internal.Lambda

/**
 * Emits every content lambda inside its own reusable virtual layout node.
 */
class ComposableList(
    val contents: List<(Composer, Int) -> Unit>
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Low bits of changed equal to 2 mean nothing changed, so a skipping composer jumps past
        // the whole group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (index in contents.indices) {
                val content = contents[index]
                val keyHash = composer.compoundKeyHash
                val factory = ComposeUiNode.VirtualConstructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The remembered key hash lets the setter run only on insert or when the compound
                // key hash differs from the stored one.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                content(composer, 0)
                // Pairs with startReusableNode on every iteration so each content gets exactly one
                // node.
                composer.endNode()
            }
        }
    }
}
