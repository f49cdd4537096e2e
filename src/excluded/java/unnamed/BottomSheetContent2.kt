/*
 * Emits one layout node that wraps the given content. It builds a Modifier from
 * SheetDimens.Horizontal and SheetDimens.Vertical through COM4.f, and takes a top-start Box
 * measure policy from BoxPolicies.cached. It writes the policy, the composition locals, the key
 * hash and the materialized modifier into the node, then runs content inside it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class BottomSheetContent2(private val content: Function2<Composer, Int, Unit>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The body is bypassed only when the low two bits of flags equal 2 and composer.m() is
        // true; then just composer.q() runs.
        if ((flags and 3) != 2 || !composer.m()) {
            val baseModifier = Modifier
            val sheetModifier = androidx.compose.foundation.layout.COM4.f(SheetDimens.Horizontal, SheetDimens.Vertical, baseModifier)
            val measurePolicy = BoxPolicies.cached(Alignments.Defaults.TopStart, false)
            val keyHash = composer.x()
            val localMap = composer.t()
            val materializedModifier = androidx.compose.ui.lPt7.Z(composer, sheetModifier)
            val factory = ComposeVisitor.Constructor
            if (composer.n() != null) {
                composer.l()
                // composer.g() chooses between creating the node from factory with f and calling
                // u.
                if (composer.g()) {
                    composer.f(factory)
                } else {
                    composer.u()
                }
                NodeUpdater.set(ComposeVisitor.SetMeasurePolicy, composer, measurePolicy)
                NodeUpdater.set(ComposeVisitor.SetCompositionLocals, composer, localMap)
                val setKeyHash = ComposeVisitor.SetKeyHash
                // The key hash is written only when g() is true or B() differs from the current
                // hash.
                if (composer.g() || composer.B() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(ComposeVisitor.SetModifier, composer, materializedModifier)
                // Content runs after every node setter and before composer.D(), so its children
                // land inside this node.
                content.invoke(composer, 0)
                composer.D()
                return
            }
            ComposeErrors.invalidApplier()
        }
        composer.q()
    }
}
