/*
 * Composes a box of keyed sheet items. Layout reads the current sheet from a holder, keeps a
 * remembered effect in step with that sheet and the local host, then calls SheetContent with a
 * fixed modifier and content. SheetContent keeps one remembered SheetTransitionState across
 * recompositions and rebuilds its item list only when the sheet changes. It then emits one layout
 * node and composes each item in a movable group keyed by that item's sheet.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier

object ComposeContentHelper {
    /**
     * Shows one keyed transition item per sheet inside a box, rebuilding the
     * item list whenever [sheet] changes.
     */
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun SheetContent(
        sheet: SheetState,
        modifier: Modifier,
        content: (SheetState, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // The restart group lets a recomposition skip this call or re-run it alone.
        val restart = composer.startRestartGroup(2036134589)
        // Bits of [changed] tell which arguments the caller already knows to be unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            val sheetChanged =
                if ((changed and 8) == 0) restart.changed(sheet) else restart.changedInstance(sheet)
            // The sheet slot gets 4 when the sheet changed and 2 when it did not.
            dirty = (if (sheetChanged) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restart.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restart.changedInstance(content)) 256 else 128)
        }
        // The mask 0x93 keeps bit 0 plus the "unchanged" bit of each slot, and 2 + 16 + 128 = 146.
        // The body is skipped only when all three arguments are marked unchanged, bit 0 is clear
        // and the composer allows skipping.
        if ((dirty and 0x93) == 146 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            var remembered = restart.rememberedValue()
            // On first composition a new state is stored in the slot, and later recompositions get
            // the same object back.
            if (remembered === Composer.Empty) {
                remembered = SheetTransitionState<SheetState>()
                restart.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val state = remembered as SheetTransitionState<SheetState>
            // The comparison uses equals, so an equal but distinct sheet instance does not rebuild
            // the items.
            val sameSheet = sheet == state.current
            val items = state.items
            if (!sameSheet) {
                restart.startReplaceGroup(1521898746)
                state.current = sheet
                // Existing keys keep their order, and the sheet is appended only if it is absent.
                // With keys [A, B], sheet A leaves [A, B] and sheet C gives [A, B, C], so earlier
                // sheets stay as items.
                val keys = ArrayList<SheetState?>(items.size)
                val itemCount = items.size
                for (index in 0 until itemCount) {
                    keys.add(items[index].key)
                }
                val newKeys = keys.toMutableList()
                if (!newKeys.contains(sheet)) {
                    newKeys.add(sheet)
                }
                items.clear()
                // Null keys get no item, but each transition still receives the full newKeys list,
                // nulls included.
                val presentKeys = newKeys.filterNotNull()
                val keyCount = presentKeys.size
                for (index in 0 until keyCount) {
                    val key = presentKeys[index]
                    // Each item's lambda wraps a SheetItemTransition built from its key, the new
                    // sheet, the full key list and the shared state.
                    items.add(
                        SheetTransitionItem(
                            key,
                            ComposableLambdas.create(
                                1471040642,
                                SheetItemTransition(key, sheet, newKeys, state),
                                restart,
                            ),
                        ),
                    )
                }
                restart.endReplaceGroup()
            } else {
                // An empty replace group here means both branches leave a group at the same
                // position.
                restart.startReplaceGroup(1524065801)
                restart.endReplaceGroup()
            }
            val measurePolicy = BoxPolicies.measurePolicy(LayoutAlignment.Defaults.topStart, false)
            val keyHash = restart.compoundKeyHash
            val localMap = restart.currentCompositionLocalMap
            val materialized = androidx.compose.ui.lPt7.Z(restart, modifier)
            val constructor = NodeSetters.Setters.constructor
            // A node is created on first composition and reused on later ones.
            restart.startReusableNode()
            if (restart.inserting) {
                restart.createNode(constructor)
            } else {
                restart.useNode()
            }
            NodeUpdater.set(NodeSetters.Setters.setMeasurePolicy, restart, measurePolicy)
            NodeUpdater.set(NodeSetters.Setters.setCompositionLocals, restart, localMap)
            val setKeyHash = NodeSetters.Setters.setCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs from it.
            if (restart.inserting || restart.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(keyHash, restart, keyHash, setKeyHash)
            }
            NodeUpdater.set(NodeSetters.Setters.setModifier, restart, materialized)
            // This throws when no recompose scope is active. Otherwise the scope is marked used
            // and kept on the shared state.
            val scope = restart.recomposeScope
                ?: throw IllegalStateException("no recompose scope found")
            restart.recordUsed(scope)
            state.scope = scope
            restart.startReplaceGroup(1801432280)
            val count = items.size
            for (index in 0 until count) {
                val item = items[index]
                val key = item.key
                // The movable group is keyed by the item's sheet, so each item's composition state
                // follows its key when the list order changes.
                restart.startMovableGroup(2123976768, key)
                val itemContent =
                    ComposableLambdas.create(2041982076, SheetItemContent(content, key), restart)
                // The item's stored content receives a lambda that runs the caller's content for
                // this key.
                item.content.invoke(itemContent, restart, 6)
                restart.endMovableGroup()
            }
            restart.endReplaceGroup()
            restart.endNode()
        }
        // The returned scope gets a restarter holding the same arguments, so a recomposition can
        // re-run this call by itself.
        restart.endRestartGroup()?.updateScope(
            ComposableRestarter(sheet, modifier, content, changed, 1),
        )
    }

    /**
     * Shows the current sheet of [holder] and launches its effect whenever the
     * sheet or the local host changes.
     */
    @JvmStatic
    fun Layout(
        holder: SheetStateHolder,
        modifier: Modifier,
        content: (SheetState, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        var currentModifier = modifier
        var currentContent = content
        val restart = composer.startRestartGroup(431012348)
        // The modifier and content arguments are always replaced by their defaults.
        val dirty = (
            if ((changed and 6) == 0) ((if (restart.changed(holder)) 4 else 2) or changed) else changed
            ) or 0x1b0
        // Because 0x1b0 always supplies the bits 16 and 128, the masked value equals 146 only when
        // the holder slot holds 2.
        if ((dirty and 0x93) == 146 && restart.skipping) {
            restart.skipToGroupEnd()
        } else {
            currentModifier = Modifier
            currentContent = DefaultSheetContent.content
            // The sheet is read here and read again at the call below.
            val value = holder.current.value
            val host = restart.consume(SheetLocals.localHost)
            // A non-short-circuit or runs both changedInstance calls every time, so both slots are
            // read in the same order on every pass.
            val invalid = restart.changedInstance(value) or restart.changedInstance(host)
            var effect = restart.rememberedValue()
            // The effect is rebuilt on first composition or whenever the value or host instance
            // changes.
            if (invalid || effect === Composer.Empty) {
                effect = SheetStateEffect(value, host, null)
                restart.updateRememberedValue(effect)
            }
            Effects.launch(effect as Function2<*, *, *>, restart, value)
            // The mask 0x3f0 keeps the modifier and content slot bits that 0x1b0 set and clears
            // the sheet slot. As a result SheetContent treats the modifier and content as known
            // and compares the sheet itself.
            SheetContent(holder.current.value, currentModifier, currentContent, restart, dirty and 0x3f0)
        }
        // The restarter gets the original changed bits together with the replaced modifier and
        // content.
        restart.endRestartGroup()?.updateScope(
            LayoutRestarter(holder, currentModifier, currentContent, changed),
        )
    }
}
