/*
 * Wraps a content lambda as a composable that emits one node. Unless the composer can skip, it
 * creates or reuses the node and writes the values it computes into the node. Content runs inside
 * the node before endNode closes it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ComposableContentWrapper7(
    private val content: (xP, Composer, Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The group is skipped only when the low two bits of changed are exactly 0b10 and the
        // composer can skip; for example, 6 and 3 gives 2, so it can skip.
        if ((changed and 0b0011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val measurePolicy = uP.C(Ui.Z, V6.cON.g, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.lPt7.Z(composer, modifier)
            val factory = AS.cON.Code
            if (composer.applier == null) {
                I91.p()
            }
            composer.startReusableNode()
            // A new node is built from factory only while inserting; on recomposition the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            E21.p(AS.cON.a, composer, measurePolicy)
            E21.p(AS.cON.B, composer, localMap)
            val setCompositeKeyHash = AS.cON.d
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged hash costs nothing.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Uh.L(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E21.p(AS.cON.L, composer, materialized)
            content(yP.C, composer, 6)
            composer.endNode()
        }
    }
}
