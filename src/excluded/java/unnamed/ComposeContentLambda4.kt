package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.cOm6
import androidx.compose.ui.lPt7
import kotlin.jvm.internal.Lambda

// Materializes the modifier and writes it, together with the composite key hash, into the node being updated.
class ComposeContentLambda4(val content: cOm6) : Lambda<Unit>(3), Function3<NodeUpdater, Composer, Int,
        Unit> {

    /**
     * The node update reads both the modifier and the key hash from p2, the calling composer, not
     * from the updater's composer.
     */
    override fun invoke(p1: NodeUpdater, p2: Composer, p3: Int) {
        val composer = p1.composer
        val compositeKeyHash = p2.x()
        val materialized = lPt7.Z(p2, content)
        composer.F(509942095)
        // The modifier is written on every invocation, while the key hash below is conditional.
        NodeSetters.set(UiNode.setModifier, composer, materialized)
        val setCompositeKeyHash = UiNode.setCompositeKeyHash
        // The key hash is only written when inserting or when it differs from the remembered one.
        if (composer.g() || composer.B() != compositeKeyHash) {
            RememberedUpdates.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        composer.A()
    }
}
