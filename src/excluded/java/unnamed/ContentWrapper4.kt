/*
 * Renders its content as one layout node within a composition. invoke builds a padded modifier
 * from the state, emits a node, and sets its measure policy, composition locals, key hash and
 * modifier before calling the content.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lays [content] out in a row padded by [state]. */
class ContentWrapper4(
    val state: xH1,
    val content: (fe2, Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole group
        // is skipped and nothing is emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.coM9.L(
                androidx.compose.foundation.layout.COM4.C(iy.Z, iy.L, Modifier),
                state,
            )
            val measurePolicy = ce2.Code(Ui.F, V6.cON.e, composer, 54)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.lPt7.Z(composer, modifier)
            val factory = AS.cON.Code
            if (composer.applier == null) {
                I91.p()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            E21.p(AS.cON.a, composer, measurePolicy)
            E21.p(AS.cON.B, composer, localMap)
            val setCompositeKeyHash = AS.cON.d
            // The key hash is written only on insertion or when the remembered value differs from
            // it, so an unchanged node is not updated again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Uh.L(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            E21.p(AS.cON.L, composer, materialized)
            content(ge2.C, composer, 6)
            composer.endNode()
        }
    }
}
