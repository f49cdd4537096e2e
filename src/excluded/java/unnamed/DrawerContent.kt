/*
 * Lays out a modal drawer inside box constraints: an outer box node with drag handling holds an
 * inner box with the main content, then a scrim, then the drawer surface. The closed position is
 * the negative of the maximum width, and it feeds both the anchor updater and the scrim fraction.
 * Nodes are opened and closed by hand, so each startReusableNode must be paired with one endNode,
 * in nesting order. Remembered callbacks are rebuilt only when the inputs they capture change.
 */
package unnamed

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda

class DrawerContent(
    val state: DrawerStateHolder,
    val gesturesEnabled: Boolean,
    val scope: LaunchScope,
    val scrimColor: Long,
    val shape: SurfaceShape,
    val contentColor: Long,
    val backgroundColor: Long,
    val elevation: Float,
    val content: ComposableContent,
    val drawerContent: Function3<ColumnContentScope, Composer, Int, Unit>
) : Lambda<Unit>(3), Function3<ConstraintsScope, Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(boxScope: ConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not already reported whether boxScope changed, the composer is asked,
        // so the skip test below sees a settled answer.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(boxScope)) 4 else 2)
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val constraints = boxScope.constraints()
            // The closed offset comes from the maximum width, so an unbounded width leaves no
            // finite closed position and is rejected.
            if (!PackedConstraints.hasBoundedWidth(constraints)) {
                throw IllegalStateException("Drawer shouldn't have infinite width")
            }
            // For a maximum width of 1080 the closed offset is -1080f.
            val offset = -PackedConstraints.maxWidth(constraints).toFloat()

            val densityLocal = CompositionLocals.density
            val density = composer.consume(densityLocal) as Density
            val drawerState = this.state
            // Anchors depend on the state, density and closed offset; a change in any of them
            // yields a new updater.
            val anchorsChanged =
                composer.changed(drawerState) or composer.changed(density) or composer.changed(offset)
            var anchorsObj = composer.rememberedValue()
            if (anchorsChanged || anchorsObj === Composer.Empty) {
                anchorsObj = DrawerAnchorUpdater(drawerState, density, offset)
                composer.updateRememberedValue(anchorsObj)
            }
            // Recorded as a side effect, the updater runs after the composition is applied rather
            // than during it.
            composer.recordSideEffect(anchorsObj as () -> Unit)

            // The right-to-left check is handed to the draggable modifier along with the
            // gesturesEnabled flag.
            val isRtl = composer.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl
            val draggableModifier = AnchoredDrag.anchoredDraggable(
                Modifier,
                drawerState.draggableState,
                Orientation.Horizontal,
                gesturesEnabled,
                isRtl,
                48
            )

            // Outer box with the drag handling
            val alignment = Alignments.Defaults.topStart
            val outerPolicy = BoxLayout.measurePolicy(alignment, false)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = composer.materializeModifier(draggableModifier)
            val constructor = UiNode.Setters.constructor
            // Nodes can only be emitted through an applier; without one the error helper is called
            // before any node work.
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created; on recomposition the existing node in
            // this slot is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNode.Setters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, outerPolicy)
            val setLocals = UiNode.Setters.setLocals
            NodeUpdater.set(setLocals, composer, outerLocals)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash is written only on insert or when it differs from the value stored in
            // the slot.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                KeyHashUpdater.apply(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Setters.setModifier
            NodeUpdater.set(setModifier, composer, outerModifier)

            // Inner box holding the main content
            val innerPolicy = BoxLayout.measurePolicy(alignment, false)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerModifier = composer.materializeModifier(Modifier)
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, innerPolicy)
            NodeUpdater.set(setLocals, composer, innerLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                KeyHashUpdater.apply(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            NodeUpdater.set(setModifier, composer, innerModifier)
            // The main content is composed inside the inner box, and the endNode that follows
            // closes only that inner box.
            this.content.invoke(composer, 0)
            composer.endNode()

            // The scrim shows while the drag state's current value is Open. The dismiss and
            // fraction callbacks are rebuilt when their captured inputs change.
            val isOpen = drawerState.draggableState.currentValue.value as DrawerPosition == DrawerPosition.Open
            val enabled = this.gesturesEnabled
            val dismissChanged =
                composer.changed(enabled) or composer.changed(drawerState) or composer.changedInstance(scope)
            var dismissObj = composer.rememberedValue()
            if (dismissChanged || dismissObj === Composer.Empty) {
                dismissObj = ScrimDismissAction(enabled, drawerState, scope)
                composer.updateRememberedValue(dismissObj)
            }
            val fractionChanged = composer.changed(offset) or composer.changed(drawerState)
            var fractionObj = composer.rememberedValue()
            if (fractionChanged || fractionObj === Composer.Empty) {
                fractionObj = ScrimFractionProvider(offset, drawerState)
                composer.updateRememberedValue(fractionObj)
            }
            DrawerLayout.scrim(
                isOpen,
                dismissObj as () -> Unit,
                fractionObj as () -> Float,
                this.scrimColor,
                composer,
                0
            )

            val paneTitle = ResourceStrings.paneTitle(composer, 0)
            val surfaceDensity = composer.consume(densityLocal) as Density
            // The drawer surface is limited to the incoming constraints, converted from pixels to
            // dp with the current density.
            val sizeModifier = Modifier.sizeIn(
                surfaceDensity.toDp(PackedConstraints.minWidth(constraints)),
                surfaceDensity.toDp(PackedConstraints.minHeight(constraints)),
                surfaceDensity.toDp(PackedConstraints.maxWidth(constraints)),
                surfaceDensity.toDp(PackedConstraints.maxHeight(constraints))
            )
            // The offset lambda depends only on the drawer state, so it is rebuilt only when that
            // state object changes.
            val offsetChanged = composer.changed(drawerState)
            var offsetObj = composer.rememberedValue()
            if (offsetChanged || offsetObj === Composer.Empty) {
                offsetObj = DrawerOffsetProvider(0, drawerState)
                composer.updateRememberedValue(offsetObj)
            }
            val paddedModifier = sizeModifier
                .offset(offsetObj as androidx.compose.ui.unit.Density.() -> IntOffset)
                .padding(end = DrawerLayout.endPadding)
            // Semantics capture the pane title, state and scope, and are rebuilt when any of them
            // changes.
            val semanticsChanged =
                composer.changed(paneTitle) or composer.changed(drawerState) or composer.changedInstance(scope)
            var semanticsObj = composer.rememberedValue()
            if (semanticsChanged || semanticsObj === Composer.Empty) {
                semanticsObj = DrawerSemantics(paneTitle, drawerState, scope)
                composer.updateRememberedValue(semanticsObj)
            }
            val surfaceModifier = SemanticsModifiers.semantics(
                paddedModifier,
                false,
                semanticsObj as (Any?) -> Unit
            )

            val surfaceContent = ComposableContents.rememberContent(
                -1941234439,
                DrawerColumnContent(this.drawerContent),
                composer
            )
            Surfaces.DrawBackground(
                surfaceModifier,
                this.shape,
                this.contentColor,
                this.backgroundColor,
                null,
                this.elevation,
                surfaceContent,
                composer,
                1572864,
                16
            )
            // Closes the outer box, so the scrim and surface emitted above become its children
            // after the inner box.
            composer.endNode()
        }
    }
}
