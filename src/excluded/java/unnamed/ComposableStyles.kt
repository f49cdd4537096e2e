/*
 * Five composable wrappers that each open a restart group, work out which arguments changed, then
 * either skip or call a shared field, row or toggle renderer with partly fixed values. Change
 * state is packed into Int words with bit 0 first and then three bits per argument in argument
 * order. A slot is filled from composer.changed or changedInstance only when the incoming slot is
 * zero; other slots are forced to a fixed pattern. An omitted argument, marked by the bit at its
 * index in defaults, has its slot forced and gets a fallback value only when rendering. The skip
 * test reads the low bit of every slot, the renderer gets a remapped copy of the words, and the
 * restart scope gets the resolved values with the original flag words.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposableStyles {
    /**
     * Compares only label, alignment, style, size, singleLine and icon. When rendering it passes
     * Modifier, true, TextFieldShape.Normal, false, an empty placeholder and a null action to
     * OutlinedField.withText instead of the corresponding arguments, with alignment moved to the
     * first position.
     */
    fun OutlinedTextFieldStyled(
        modifier: Modifier,
        enabled: Boolean,
        label: String,
        shape: TextFieldShape,
        alignment: TextFieldAlignment,
        style: TextFieldStyle,
        size: TextFieldSize,
        readOnly: Boolean,
        placeholder: String,
        singleLine: Boolean,
        icon: IconSize,
        onAction: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Opens the group this call restarts from; both the skip path and the render path reach
        // the single endRestartGroup at the end, which keeps the group balanced.
        val restartComposer = composer.startRestartGroup(-1386591821)
        // Bit flags recording which arguments changed since the previous composition
        val staticFlags = changed or 0x36
        // Label is slot 2 (mask 0x180): 256 records the value 2 in that slot when composer.changed
        // reports a change, 128 records 1 otherwise. ORing 0xc00 forces slot 3, so shape is never
        // compared.
        var dirty = (if ((changed and 0x180) == 0) staticFlags or (if (restartComposer.changed(label)) 256 else 128) else staticFlags) or 0xc00
        if ((changed and 0x6000) == 0) {
            // Alignment is slot 4, bits 13 to 14: 16384 means changed, 8192 unchanged. A nonzero
            // incoming slot is kept exactly as the caller gave it.
            dirty = dirty or (if (restartComposer.changed(alignment)) 16384 else 8192)
        }
        // defaults carries one bit per argument index, so 0x20 is index 5, style. An omitted style
        // gets slot 5 forced with 0x30000 and is replaced by TextFieldStyle.Default only in the
        // render path.
        val styleDefault = defaults and 0x20
        var style2 = style
        if (styleDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(style)) 131072 else 65536)
        }
        // Size is index 6 and slot 6 (mask 0x180000), handled the same way with TextSpec-free
        // fallback TextFieldSize.Base.
        val sizeDefault = defaults and 0x40
        var size2 = size
        if (sizeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(size)) 1048576 else 524288)
        }
        // 0x6c00000 forces slots 7 and 8, readOnly and placeholder. An omitted singleLine (index
        // 9) uses 0x36c00000, which also forces slot 9 in bits 28 to 29.
        var dirtyAll = 0x6c00000 or dirty
        val singleLineDefault = defaults and 0x200
        var singleLine2 = singleLine
        if (singleLineDefault != 0) {
            dirtyAll = 0x36c00000 or dirty
        } else if ((0x30000000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (restartComposer.changed(singleLine)) 536870912 else 268435456)
        }
        val iconDefault = defaults and 0x400
        var icon2 = icon
        // Icon is index 10, past the ten slots of the first word, so its flags live in slot 0 of
        // changed1 (mask 6) and its omission is defaults bit 0x400.
        val iconFlags = if (iconDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (restartComposer.changed(icon)) 4 else 2)
        } else {
            changed1
        }
        // 0x30 forces slot 1 of the second word, which belongs to onAction.
        val dirty1 = iconFlags or 0x30
        val modifier2: Modifier
        val shape2: TextFieldShape
        val placeholder2: String
        val onAction2: (() -> Unit)?
        var enabled2 = enabled
        var readOnly2 = readOnly
        // 0x12492493 keeps bit 0 and the low bit of each of ten slots. The result equals
        // 0x12492492 only when bit 0 is clear and no slot holds 2 (changed) or 0 (unknown).
        // Example: a new label gives slot 2 the value 256, so bit 7 is clear, the masked value
        // falls short and the call renders. The 0x13 test applies the same rule to slots 0 and 1
        // of the second word.
        if ((0x12492493 and dirtyAll) == 306783378 && (dirty1 and 0x13) == 18 && restartComposer.skipping) {
            // Skipping leaves every argument, including style, size, singleLine and icon, as
            // passed, so the restart scope below repeats the call unchanged.
            restartComposer.skipToGroupEnd()
            modifier2 = modifier
            shape2 = shape
            placeholder2 = placeholder
            onAction2 = onAction
        } else {
            // Rendering ignores the modifier and shape arguments and uses the empty Modifier and
            // TextFieldShape.Normal.
            val defaultModifier: Modifier = Modifier
            shape2 = TextFieldShape.Normal
            if (styleDefault != 0) {
                style2 = TextFieldStyle.Default
            }
            if (sizeDefault != 0) {
                size2 = TextFieldSize.Base
            }
            if (singleLineDefault != 0) {
                singleLine2 = false
            }
            if (iconDefault != 0) {
                icon2 = IconSize.XS
            }
            // The callee takes alignment first and modifier second, so slots are moved. shr 12
            // with 0xe brings slot 4 (bits 13 to 15) to slot 0. shl 3 moves slots 0, 1 and 2 up
            // one place. shr 3 moves style and size down to slots 4 and 5. shl 9 with 0x380000
            // moves shape from slot 3 to slot 6. Slots 7 to 9 stay put, and bit 0 is dropped by
            // every mask.
            val shiftedUp = dirtyAll shl 3
            val shiftedDown = dirtyAll shr 3
            readOnly2 = false
            placeholder2 = ""
            OutlinedField.withText(
                alignment, defaultModifier, true, label, style2, size2, shape2, false, "", singleLine2, icon2, null,
                restartComposer,
                ((dirtyAll shr 12) and 0xe) or (shiftedUp and 0x70) or (shiftedUp and 0x380) or (shiftedUp and 0x1c00)
                    or (0xe000 and shiftedDown) or (shiftedDown and 0x70000) or ((dirtyAll shl 9) and 0x380000)
                    or (0x1c00000 and dirtyAll) or (0xe000000 and dirtyAll) or (dirtyAll and 0x70000000),
                dirty1 and 0x7e
            )
            // The fixed values, not the arguments, are what the restart scope stores, matching
            // what was just rendered.
            modifier2 = defaultModifier
            enabled2 = true
            onAction2 = null
        }
        // With ?., a null from endRestartGroup means no scope is registered. Otherwise the scope
        // gets the resolved values together with the original changed, changed1 and defaults
        // words.
        restartComposer.endRestartGroup()?.updateScope(
            OutlinedTextFieldStyledUpdate(
                this, modifier2, enabled2, label, shape2, alignment, style2, size2, readOnly2, placeholder2,
                singleLine2, icon2, onAction2, changed, changed1, defaults
            )
        )
    }

    /**
     * Builds a list row through ListRow.withTextSpec. It compares only label, layout, style,
     * showDivider and icon; every other argument is forced in the flags and replaced by a fixed
     * value when rendering.
     */
    fun SegmentedControlStyled(
        modifier: Modifier,
        enabled: Boolean,
        label: TextSpec,
        textTransform: TextTransform,
        layout: ItemLayout,
        style: ItemStyle,
        state: ItemState,
        showSubtitle: Boolean,
        subtitle: TextSpec,
        selected: Boolean,
        showLeading: Boolean,
        leading: LeadingContent?,
        showTag: Boolean,
        tag: TextSpec,
        showTrailing: Boolean,
        trailing: TrailingContent?,
        showDivider: Boolean,
        icon: IconSize,
        onClick: (() -> Unit)?,
        accessibility: AccessibilityInfo?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(-925810167)
        // Bit flags recording which arguments changed since the previous composition
        val staticFlags = changed or 0x36
        // As in OutlinedTextFieldStyled, slot 2 is label and 0xc00 forces slot 3, here
        // textTransform.
        var dirty = (if ((changed and 0x180) == 0) staticFlags or (if (restartComposer.changed(label)) 256 else 128) else staticFlags) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.changed(layout)) 16384 else 8192)
        }
        val styleDefault = defaults and 0x20
        var style2 = style
        if (styleDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(style)) 131072 else 65536)
        }
        // 0x36d80000 forces slots 6 to 9 (state, showSubtitle, subtitle, selected), so none of
        // them is compared.
        val dirtyAll = dirty or 0x36d80000
        // 0x36db6 forces slots 0 to 5 of changed1, showLeading through trailing. An omitted
        // showDivider uses 0x1b6db6, which also forces slot 6.
        var dirty1 = changed1 or 0x36db6
        val dividerDefault = defaults and 0x10000
        var showDivider2 = showDivider
        if (dividerDefault != 0) {
            dirty1 = changed1 or 0x1b6db6
        } else if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(showDivider)) 1048576 else 524288)
        }
        val iconDefault = defaults and 0x20000
        var icon2 = icon
        if (iconDefault != 0) {
            dirty1 = dirty1 or 0xc00000
        } else if ((changed1 and 0xc00000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(icon)) 8388608 else 4194304)
        }
        // 0x36000000 forces slots 8 and 9, onClick and accessibility.
        val dirty1All = dirty1 or 0x36000000
        val modifier2: Modifier
        var enabled2 = enabled
        val textTransform2: TextTransform
        val state2: ItemState
        var showSubtitle2 = showSubtitle
        val subtitle2: TextSpec
        var selected2 = selected
        var showLeading2 = showLeading
        val leading2: LeadingContent?
        var showTag2 = showTag
        val tag2: TextSpec
        var showTrailing2 = showTrailing
        val trailing2: TrailingContent?
        val onClick2: (() -> Unit)?
        val accessibility2: AccessibilityInfo?
        if ((dirtyAll and 0x12492493) == 306783378 && (0x12492493 and dirty1All) == 306783378 && (changed2 and 1) == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            modifier2 = modifier
            textTransform2 = textTransform
            state2 = state
            leading2 = leading
            tag2 = tag
            trailing2 = trailing
            onClick2 = onClick
            accessibility2 = accessibility
            subtitle2 = subtitle
        } else {
            val defaultModifier: Modifier = Modifier
            textTransform2 = TextTransform.Default
            if (styleDefault != 0) {
                style2 = ItemStyle.Base
            }
            state2 = ItemState.Enabled
            // The two empty TextSpec values are constructed again on every render pass.
            subtitle2 = TextSpec(6, "", null)
            tag2 = TextSpec(6, "", null)
            if (dividerDefault != 0) {
                showDivider2 = false
            }
            if (iconDefault != 0) {
                icon2 = IconSize.XS
            }
            // The first outgoing word keeps slots 0 to 6 (0x3ffffe), moves slot 9 down to slot 7
            // with shr 6, and lifts changed1 slots 0 and 1 into slots 8 and 9 with shl 24. The
            // second word takes slots 7 and 8 of the first into slots 0 and 1 with shr 21 and
            // keeps its own slots 2 to 9. Example: selected's bits 28 to 30 shift to 22 to 24.
            val shifted = dirty1All shl 24
            showTag2 = false
            showTrailing2 = false
            ListRow.withTextSpec(
                defaultModifier, true, label, textTransform2, layout, style2, state2, false, false, null, false,
                subtitle2, false, tag2, false, null, showDivider2, icon2, null, null, restartComposer,
                (0x3ffffe and dirtyAll) or ((dirtyAll shr 6) and 0x1c00000) or (shifted and 0xe000000)
                    or (shifted and 0x70000000),
                ((dirtyAll shr 21) and 0x7e) or (dirty1All and 0x380) or (dirty1All and 0x1c00) or (0xe000 and dirty1All)
                    or (0x70000 and dirty1All) or (0x380000 and dirty1All) or (dirty1All and 0x1c00000)
                    or (dirty1All and 0xe000000) or (dirty1All and 0x70000000)
            )
            // These fixed values, not the arguments, go into the restart scope, matching what the
            // row was given.
            trailing2 = null
            onClick2 = null
            accessibility2 = null
            enabled2 = true
            leading2 = null
            showSubtitle2 = false
            modifier2 = defaultModifier
            selected2 = false
            showLeading2 = false
        }
        restartComposer.endRestartGroup()?.updateScope(
            SegmentedControlStyledUpdate(
                this, modifier2, enabled2, label, textTransform2, layout, style2, state2, showSubtitle2, subtitle2,
                selected2, showLeading2, leading2, showTag2, tag2, showTrailing2, trailing2, showDivider2, icon2,
                onClick2, accessibility2, changed, changed1, changed2, defaults
            )
        )
    }

    /**
     * Takes no defaults word, so no fallbacks apply. It compares label, position, checked,
     * showLeading, leading, showIcon, icon and accessibility, and forces every other slot.
     */
    fun SwitchWithLabel(
        modifier: Modifier,
        enabled: Boolean,
        label: String,
        size: ToggleSize,
        alignment: ToggleAlignment,
        position: TogglePosition,
        checked: Boolean,
        showLeading: Boolean,
        leading: LeadingContent?,
        showSubtitle: Boolean,
        subtitle: String,
        showIcon: Boolean,
        icon: IconSize,
        onClick: (() -> Unit)?,
        accessibility: AccessibilityInfo?,
        toggleAccessibility: AccessibilityInfo?,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val restartComposer = composer.startRestartGroup(-45639628)
        // Bit flags recording which arguments changed since the previous composition
        val staticFlags = changed or 0x36
        // 0x6c00 forces slots 3 and 4, size and alignment.
        var dirty = (if ((changed and 0x180) == 0) staticFlags or (if (restartComposer.changed(label)) 256 else 128) else staticFlags) or 0x6c00
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (restartComposer.changed(position)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(checked)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (restartComposer.changed(showLeading)) 8388608 else 4194304)
        }
        val dirtyAll = (if ((0x6000000 and changed) == 0) {
            // Leading is slot 8. Its check uses changedInstance instead of changed when bit 27
            // (0x8000000), the top bit of its slot, is set in the incoming word. The trailing
            // 0x30000000 forces slot 9, showSubtitle.
            dirty or (if (if ((0x8000000 and changed) == 0) restartComposer.changed(leading) else restartComposer.changedInstance(leading)) 67108864 else 33554432)
        } else {
            dirty
        }) or 0x30000000
        // Slot 0 of changed1 is subtitle, forced by 6; showIcon is slot 1 and icon is slot 2.
        var dirty1 = changed1 or 6
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(showIcon)) 32 else 16)
        }
        val iconFlags = (if ((changed1 and 0x180) == 0) dirty1 or (if (restartComposer.changed(icon)) 256 else 128) else dirty1) or 0xc00
        // 0xc00 in the line above forces onClick in slot 3. Accessibility is compared in slot 4,
        // and 0x30000 forces toggleAccessibility in slot 5.
        val dirty1All = 0x30000 or (if ((changed1 and 0x6000) == 0) iconFlags or (if (restartComposer.changed(accessibility)) 16384 else 8192) else iconFlags)
        val modifier2: Modifier
        val size2: ToggleSize
        val alignment2: ToggleAlignment
        val subtitle2: String
        val onClick2: (() -> Unit)?
        val toggleAccessibility2: AccessibilityInfo?
        var enabled2 = enabled
        var showSubtitle2 = showSubtitle
        // The second word is tested over its six slots only, 0x12493 against 0x12492.
        if ((0x12492493 and dirtyAll) == 306783378 && (0x12493 and dirty1All) == 74898 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            modifier2 = modifier
            size2 = size
            alignment2 = alignment
            subtitle2 = subtitle
            onClick2 = onClick
            toggleAccessibility2 = toggleAccessibility
        } else {
            val defaultModifier: Modifier = Modifier
            size2 = ToggleSize.Base
            alignment2 = ToggleAlignment.Default
            // Arguments go to LabeledToggle.withText in this function's own order, so no slots
            // move. 0x7ffffffe only clears bit 0 and bit 31, and 0x7fffe keeps slots 0 to 5
            // without bit 0.
            LabeledToggle.withText(
                defaultModifier, true, label, size2, alignment2, position, checked, showLeading, leading, false, "",
                showIcon, icon, null, accessibility, null, restartComposer, dirtyAll and 0x7ffffffe,
                dirty1All and 0x7fffe
            )
            // Size and alignment get Base and Default above, and these values replace the
            // remaining forced arguments both in the call and in the restart scope.
            modifier2 = defaultModifier
            enabled2 = true
            showSubtitle2 = false
            subtitle2 = ""
            onClick2 = null
            toggleAccessibility2 = null
        }
        restartComposer.endRestartGroup()?.updateScope(
            SwitchWithLabelUpdate(
                this, modifier2, enabled2, label, size2, alignment2, position, checked, showLeading, leading,
                showSubtitle2, subtitle2, showIcon, icon, onClick2, accessibility, toggleAccessibility2, changed, changed1
            )
        )
    }

    /**
     * Compares only label, size and checked. When rendering it hands LabeledToggle.withTextSpec
     * Default alignment, Left position, an empty subtitle and XS icon, and passes false or null
     * for the leading, subtitle, icon, click and accessibility arguments.
     */
    fun CheckboxWithLabel(
        modifier: Modifier,
        enabled: Boolean,
        label: TextSpec,
        size: ToggleSize,
        alignment: ToggleAlignment,
        position: TogglePosition,
        checked: Boolean,
        showLeading: Boolean,
        leading: LeadingContent?,
        showSubtitle: Boolean,
        subtitle: TextSpec,
        showIcon: Boolean,
        icon: IconSize,
        onClick: (() -> Unit)?,
        accessibility: AccessibilityInfo?,
        toggleAccessibility: AccessibilityInfo?,
        composer: Composer,
        changed: Int,
        changed1: Int
    ) {
        val restartComposer = composer.startRestartGroup(1513202952)
        // Bit flags recording which arguments changed since the previous composition
        var dirty = changed or 0x36
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(label)) 256 else 128)
        }
        // Size is slot 3: 2048 means changed, 1024 unchanged. 0x36000 forces slots 4 and 5,
        // alignment and position.
        val sizeFlags = (if ((changed and 0xc00) == 0) dirty or (if (restartComposer.changed(size)) 2048 else 1024) else dirty) or 0x36000
        // Checked is slot 6, and 0x36c00000 forces slots 7 to 9.
        val dirtyAll = (if ((0x180000 and changed) == 0) sizeFlags or (if (restartComposer.changed(checked)) 1048576 else 524288) else sizeFlags) or 0x36c00000
        // All six slots of the second word are forced, so no argument after showSubtitle is ever
        // compared.
        val dirty1 = changed1 or 0x36db6
        val modifier2: Modifier
        val alignment2: ToggleAlignment
        val position2: TogglePosition
        val leading2: LeadingContent?
        val subtitle2: TextSpec
        val icon2: IconSize
        val onClick2: (() -> Unit)?
        val accessibility2: AccessibilityInfo?
        val toggleAccessibility2: AccessibilityInfo?
        var enabled2 = enabled
        var showLeading2 = showLeading
        var showSubtitle2 = showSubtitle
        var showIcon2 = showIcon
        if ((0x12492493 and dirtyAll) == 306783378 && (0x12493 and dirty1) == 74898 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            modifier2 = modifier
            alignment2 = alignment
            position2 = position
            leading2 = leading
            subtitle2 = subtitle
            icon2 = icon
            onClick2 = onClick
            accessibility2 = accessibility
            toggleAccessibility2 = toggleAccessibility
        } else {
            val defaultModifier: Modifier = Modifier
            alignment2 = ToggleAlignment.Default
            position2 = TogglePosition.Left
            subtitle2 = TextSpec(6, "", null)
            icon2 = IconSize.XS
            showIcon2 = false
            LabeledToggle.withTextSpec(
                defaultModifier, true, label, size, alignment2, position2, checked, false, null, false, subtitle2,
                false, icon2, null, null, null, restartComposer, dirtyAll and 0x7ffffffe, dirty1 and 0x7fffe
            )
            leading2 = null
            onClick2 = null
            accessibility2 = null
            toggleAccessibility2 = null
            showSubtitle2 = false
            showLeading2 = false
            modifier2 = defaultModifier
            enabled2 = true
        }
        // The restart scope gets the rendered values, for example showIcon2 false and icon2 XS,
        // and not the arguments passed in.
        restartComposer.endRestartGroup()?.updateScope(
            CheckboxWithLabelUpdate(
                this, modifier2, enabled2, label, size, alignment2, position2, checked, showLeading2, leading2,
                showSubtitle2, subtitle2, showIcon2, icon2, onClick2, accessibility2, toggleAccessibility2,
                changed, changed1
            )
        )
    }

    /**
     * Honours the defaults word for most arguments: an omitted one has its slot forced and, when
     * rendering, a fallback such as the empty Modifier, ItemLayout.Left, null or IconSize.XS.
     * textTransform, state, enabled and the subtitle pair are fixed whether passed or not.
     */
    fun LabeledTextField(
        modifier: Modifier,
        enabled: Boolean,
        label: String,
        textTransform: TextTransform,
        layout: ItemLayout,
        style: ItemStyle,
        state: ItemState,
        showSubtitle: Boolean,
        subtitle: String,
        selected: Boolean,
        showLeading: Boolean,
        leading: LeadingContent?,
        showTag: Boolean,
        tag: String,
        showTrailing: Boolean,
        trailing: TrailingContent?,
        showDivider: Boolean,
        icon: IconSize,
        onClick: (() -> Unit)?,
        accessibility: AccessibilityInfo?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int
    ) {
        val restartComposer = composer.startRestartGroup(1564487535)
        // Bit flags recording which arguments changed since the previous composition
        val modifierDefault = defaults and 1
        var dirty = (if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(label)) 256 else 128)
        }
        // 0xc00 forces textTransform (slot 3), and an omitted layout uses 0x6c00, which also
        // forces slot 4.
        var layoutFlags = dirty or 0xc00
        val layoutDefault = defaults and 0x10
        if (layoutDefault != 0) {
            layoutFlags = dirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            layoutFlags = layoutFlags or (if (restartComposer.changed(layout)) 16384 else 8192)
        }
        val styleDefault = defaults and 0x20
        if (styleDefault != 0) {
            layoutFlags = layoutFlags or 0x30000
        } else if ((changed and 0x30000) == 0) {
            layoutFlags = layoutFlags or (if (restartComposer.changed(style)) 131072 else 65536)
        }
        // 0x6d80000 forces slots 6 to 8, and an omitted selected widens this to 0x36d80000.
        var dirtyAll = layoutFlags or 0x6d80000
        val selectedDefault = defaults and 0x200
        var selected2 = selected
        if (selectedDefault != 0) {
            dirtyAll = layoutFlags or 0x36d80000
        } else if ((changed and 0x30000000) == 0) {
            dirtyAll = dirtyAll or (if (restartComposer.changed(selected)) 536870912 else 268435456)
        }
        val showLeadingDefault = defaults and 0x400
        var showLeading2 = showLeading
        // From showLeading (index 10) onward, flags go into changed1 in argument order: leading
        // slot 1, showTag 2, tag 3, showTrailing 4, trailing 5, showDivider 6, icon 7, onClick 8,
        // accessibility 9.
        var dirty1 = if (showLeadingDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (restartComposer.changed(showLeading)) 4 else 2)
        } else {
            changed1
        }
        val leadingDefault = defaults and 0x800
        if (leadingDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            // Bit 0x40, the top bit of leading's slot, switches the check from changed to
            // changedInstance.
            dirty1 = dirty1 or (if (if ((changed1 and 0x40) == 0) restartComposer.changed(leading) else restartComposer.changedInstance(leading)) 32 else 16)
        }
        val showTagDefault = defaults and 0x1000
        var showTag2 = showTag
        if (showTagDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(showTag)) 256 else 128)
        }
        val tagDefault = defaults and 0x2000
        if (tagDefault != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(tag)) 2048 else 1024)
        }
        val showTrailingDefault = defaults and 0x4000
        var showTrailing2 = showTrailing
        if (showTrailingDefault != 0) {
            dirty1 = dirty1 or 0x6000
        } else if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(showTrailing)) 16384 else 8192)
        }
        val trailingDefault = defaults and 0x8000
        if (trailingDefault != 0) {
            dirty1 = dirty1 or 0x30000
        } else if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(trailing)) 131072 else 65536)
        }
        val dividerDefault = defaults and 0x10000
        var showDivider2 = showDivider
        if (dividerDefault != 0) {
            dirty1 = dirty1 or 0x180000
        } else if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(showDivider)) 1048576 else 524288)
        }
        val iconDefault = defaults and 0x20000
        if (iconDefault != 0) {
            dirty1 = dirty1 or 0xc00000
        } else if ((changed1 and 0xc00000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(icon)) 8388608 else 4194304)
        }
        val onClickDefault = defaults and 0x40000
        if (onClickDefault != 0) {
            dirty1 = dirty1 or 0x6000000
        } else if ((changed1 and 0x6000000) == 0) {
            // onClick is always compared with changedInstance.
            dirty1 = dirty1 or (if (restartComposer.changedInstance(onClick)) 67108864 else 33554432)
        }
        val accessibilityDefault = defaults and 0x80000
        if (accessibilityDefault != 0) {
            dirty1 = dirty1 or 0x30000000
        } else if ((changed1 and 0x30000000) == 0) {
            dirty1 = dirty1 or (if (restartComposer.changed(accessibility)) 536870912 else 268435456)
        }
        val modifier2: Modifier
        val textTransform2: TextTransform
        val layout2: ItemLayout
        val style2: ItemStyle
        val state2: ItemState
        val leading2: LeadingContent?
        val tag2: String
        val trailing2: TrailingContent?
        val icon2: IconSize
        val onClick2: (() -> Unit)?
        var accessibility2: AccessibilityInfo?
        val subtitle2: String
        var enabled2 = enabled
        var showSubtitle2 = showSubtitle
        // Same two-word, ten-slot skip test as SegmentedControlStyled, also requiring bit 0 of
        // changed2 to be clear.
        if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && (changed2 and 1) == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            modifier2 = modifier
            textTransform2 = textTransform
            layout2 = layout
            style2 = style
            state2 = state
            leading2 = leading
            tag2 = tag
            trailing2 = trailing
            icon2 = icon
            onClick2 = onClick
            accessibility2 = accessibility
            subtitle2 = subtitle
        } else {
            // Each fallback applies only when its defaults bit is set, while textTransform and
            // state take fixed values either way.
            modifier2 = if (modifierDefault != 0) Modifier else modifier
            textTransform2 = TextTransform.Default
            layout2 = if (layoutDefault != 0) ItemLayout.Left else layout
            style2 = if (styleDefault != 0) ItemStyle.Base else style
            state2 = ItemState.Enabled
            if (selectedDefault != 0) {
                selected2 = false
            }
            if (showLeadingDefault != 0) {
                showLeading2 = false
            }
            // accessibility2 starts as null and takes the argument only when bit 0x80000 is clear,
            // so an omitted accessibility ends as null.
            accessibility2 = null
            leading2 = if (leadingDefault != 0) null else leading
            if (showTagDefault != 0) {
                showTag2 = false
            }
            tag2 = if (tagDefault != 0) "" else tag
            if (showTrailingDefault != 0) {
                showTrailing2 = false
            }
            trailing2 = if (trailingDefault != 0) null else trailing
            if (dividerDefault != 0) {
                showDivider2 = false
            }
            icon2 = if (iconDefault != 0) IconSize.XS else icon
            onClick2 = if (onClickDefault != 0) null else onClick
            if (accessibilityDefault == 0) {
                accessibility2 = accessibility
            }
            // The flag words are remapped exactly as in SegmentedControlStyled before
            // ListRow.withText is called.
            val shifted = dirty1 shl 24
            ListRow.withText(
                modifier2, true, label, textTransform2, layout2, style2, state2, selected2, showLeading2, leading2,
                false, "", showTag2, tag2, showTrailing2, trailing2, showDivider2, icon2, onClick2, accessibility2,
                restartComposer,
                (dirtyAll and 0x3ffffe) or ((dirtyAll shr 6) and 0x1c00000) or (shifted and 0xe000000)
                    or (shifted and 0x70000000),
                ((dirtyAll shr 21) and 0x7e) or (dirty1 and 0x380) or (dirty1 and 0x1c00) or (0xe000 and dirty1)
                    or (0x70000 and dirty1) or (0x380000 and dirty1) or (dirty1 and 0x1c00000)
                    or (dirty1 and 0xe000000) or (dirty1 and 0x70000000)
            )
            // showSubtitle, subtitle and enabled are stored as the fixed values passed to the row,
            // not as the arguments.
            showSubtitle2 = false
            subtitle2 = ""
            enabled2 = true
        }
        restartComposer.endRestartGroup()?.updateScope(
            LabeledTextFieldUpdate(
                this, modifier2, enabled2, label, textTransform2, layout2, style2, state2, showSubtitle2, subtitle2,
                selected2, showLeading2, leading2, showTag2, tag2, showTrailing2, trailing2, showDivider2, icon2,
                onClick2, accessibility2, changed, changed1, changed2, defaults
            )
        )
    }
}
