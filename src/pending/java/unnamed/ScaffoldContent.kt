/*
 * Emits one layout node with a box measure policy, a sized modifier and the current composition
 * locals, then composes the wrapped content inside it.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Places [content] in a box layout node aligned to the top start.
 */
class ScaffoldContent(
  @JvmField val content: (Composer, Int) -> Unit,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, f: Int) {
    // Skips only when the low two bits equal 2 and the composer is skipping.
    if (f and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Modifier built from the toolbar height and spacing dimensions.
      val modifier = androidx.compose.foundation.layout.COM4.C(Dimens.defaultToolbarHeight, Dimens.spacingAlias, Modifier)
      val measurePolicy = BoxMeasurePolicies.forAlignment(LayoutAlignment.Defaults.TopStart, false)
      val compositeKeyHash = composer.compoundKeyHash
      val localMap = composer.currentCompositionLocalMap
      val materializedModifier = androidx.compose.ui.lPt7.Z(composer, modifier)
      val nodeFactory = LayoutNodeOps.Ops.nodeFactory
      if (composer.applier == null) {
        ApplierErrors.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A new node is created on first insertion; on recomposition the existing node is reused.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(LayoutNodeOps.Ops.setMeasurePolicy, composer, measurePolicy)
      NodeUpdater.set(LayoutNodeOps.Ops.setLocals, composer, localMap)
      val setKeyHash = LayoutNodeOps.Ops.setKeyHash
      // The key hash is written only on insertion or when it differs from the remembered value.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        CompositeKeyWriter.write(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
      }
      NodeUpdater.set(LayoutNodeOps.Ops.setModifier, composer, materializedModifier)
      // Content runs between node start and endNode, so its nodes become children of this box.
      content.invoke(composer, 0)
      composer.endNode()
    }
  }
}
