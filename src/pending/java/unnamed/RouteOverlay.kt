/*
 * Two composable functions that pack per-argument change bits into an Int and skip drawing when
 * every field's low bit is set and group.m() returns true. Each one then registers a restart
 * lambda that holds its resolved arguments. routeCard fills in defaulted slots, padding and
 * elevation, keeps a SheetState and an InsetsUpdater tied to the card style, and draws a
 * SurfaceBox around an AppearanceLambda. routeOverlayContent keeps an OverlayMeasure built from
 * its arguments and passes it to SlotLayout.layout.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

const val DefaultPadding = 16f

fun routeCard(
    modifier: Modifier,
    topContent: Function2<Composer, Int, Unit>,
    bottomContent: Function2<Composer, Int, Unit>,
    trailingContent: Function2<Composer, Int, Unit>,
    overlayContent: Function2<Composer, Int, Unit>,
    layer: Int,
    contentPadding: Long,
    elevation: Long,
    style: RouteState,
    content: ComposableContent,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val group = composer.j(-1219521777)
    // Work out which parameters changed since the last composition.
    val modifierDefault = defaults and 1
    // Each argument owns a three-bit field above bit 0, from modifier at bits 1-3 up to content at
    // 28-30. A defaulted argument gets the field's two low bits, for example 6. Otherwise, if
    // changed is empty there, the field gets 4 when the group call returns true and 2 when it
    // returns false.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (group.E(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val topDefault = defaults and 2
    var top = topContent
    if (topDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.e(topContent)) 32 else 16)
    }
    val bottomDefault = defaults and 4
    var bottom = bottomContent
    if (bottomDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.e(bottomContent)) 256 else 128)
    }
    val trailingDefault = defaults and 8
    var trailing = trailingContent
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.e(trailingContent)) 2048 else 1024)
    }
    val overlayDefault = defaults and 0x10
    var overlay = overlayContent
    if (overlayDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.e(overlayContent)) 16384 else 8192)
    }
    // The field for layer, at bits 16-18, is always set to 0x30000 without asking the group.
    var flags = dirty or 0x30000
    var cardLayer = layer
    var padding = contentPadding
    var cardElevation = elevation
    if ((changed and 0x180000) == 0) {
        // A defaulted contentPadding skips group.c and takes 524288, which is the low bit of its
        // field at bits 19-21.
        flags = flags or (if ((defaults and 0x40) == 0 && group.c(contentPadding)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        flags = flags or (if ((defaults and 0x80) == 0 && group.c(elevation)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        flags = flags or 0x2000000
    }
    if ((changed and 0x30000000) == 0) {
        flags = flags or (if (group.e(content)) 536870912 else 268435456)
    }
    val cardModifier: Modifier
    val cardStyle: RouteState
    // 0x12492493 selects bit 0 and each field's low bit, and the test wants all of them set except
    // bit 0. A modifier field of 2 or 6 sets bit 1 and passes, while 4 sets only bit 2 and fails.
    if ((flags and 0x12492493) == 306783378 && group.m()) {
        group.q()
        cardModifier = modifier
        cardStyle = style
    } else {
        group.o0()
        val contentFlags: Int
        // In this branch the passed modifier and style are kept, and defaulted padding or
        // elevation only lose their field bits.
        if ((changed and 1) != 0 && !group.Y()) {
            group.q()
            if ((defaults and 0x40) != 0) {
                flags = flags and 0x380000.inv()
            }
            cardModifier = modifier
            cardStyle = style
            contentFlags = (if ((0x80 and defaults) != 0) flags and 0xfe3fffff.toInt() else flags) and 0xf1ffffff.toInt()
        } else {
            // Defaulted slots come from EmptySlots, padding from the palette's containerColor and
            // elevation from ThemeColors.contentColorOn of that padding. The style becomes the
            // current system insets and cardLayer becomes 2.
            cardModifier = if (modifierDefault != 0) Modifier else modifier
            if (topDefault != 0) {
                top = EmptySlots.top
            }
            if (bottomDefault != 0) {
                bottom = EmptySlots.bottom
            }
            if (trailingDefault != 0) {
                trailing = EmptySlots.trailing
            }
            if (overlayDefault != 0) {
                overlay = EmptySlots.overlay
            }
            if ((defaults and 0x40) != 0) {
                padding = (group.p(ThemeColors.LocalPalette) as ColorPalette).containerColor
                flags = flags and 0x380000.inv()
            }
            if ((0x80 and defaults) != 0) {
                cardElevation = ThemeColors.contentColorOn(padding, group)
                flags = flags and 0xfe3fffff.toInt()
            }
            InsetsHolder.viewHolders
            cardStyle = InsetsHolder.Factory.current(group).systemInsets
            contentFlags = 0xf1ffffff.toInt() and flags
            cardLayer = 2
        }
        group.S()
        val styleChanged = group.E(cardStyle)
        var sheetValue = group.B()
        val empty = Composer.cON.C
        // A new SheetState is stored through group.w only when group.E(cardStyle) is true or
        // group.B() returns the Composer.cON.C sentinel. The InsetsUpdater follows the same rule
        // over both values.
        if (styleChanged || sheetValue === empty) {
            sheetValue = SheetState(cardStyle)
            group.w(sheetValue)
        }
        val actionState = sheetValue as SheetState
        val updaterChanged = group.E(actionState) or group.E(cardStyle)
        var updaterValue = group.B()
        if (updaterChanged || updaterValue === empty) {
            updaterValue = InsetsUpdater(actionState, cardStyle)
            group.w(updaterValue)
        }
        val onInsetsChanged = updaterValue as Function1<*, *>
        InsetsLocals.consumed
        val surfaceModifier = androidx.compose.ui.lPt7.C(cardModifier, InspectorDefaults.none, ConsumedInsetsFactory(onInsetsChanged))
        val surfaceContent = ContentLambdas.rememberContent(
            -1979205334,
            AppearanceLambda(cardLayer, top, content, trailing, overlay, actionState, bottom),
            group
        )
        // Shifting by 12 moves padding's field from bits 19-21 to 7-9 and elevation's from 22-24
        // to 10-12. Under the same layout these are the third and fourth argument fields, where
        // padding and cardElevation sit in this call. The value 114 sets bits 1, 4, 5 and 6, which
        // are the positions of the null and 0.0f arguments.
        val shifted = contentFlags shr 12
        SurfaceBox.draw(
            surfaceModifier, null, padding, cardElevation, 0.0f, 0.0f, null, surfaceContent, group,
            (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114
        )
    }
    // Register how this group is restarted on recomposition.
    val scope = group.T()
    if (scope != null) {
        scope.restartBlock = RouteCardRestarter(
            cardModifier, top, bottom, trailing, overlay, cardLayer, padding, cardElevation, cardStyle, content, changed, defaults
        )
    }
}

fun routeOverlayContent(
    height: Int,
    topContent: Function2<Composer, Int, Unit>,
    mainContent: ComposableContent,
    trailingContent: Function2<Composer, Int, Unit>,
    overlayContent: Function2<Composer, Int, Unit>,
    style: RouteState,
    bottomContent: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
) {
    val group = composer.j(-975511942)
    // Fields here are height at bits 1-3, then topContent, mainContent, trailingContent,
    // overlayContent, style and bottomContent, each three bits higher than the one before; none of
    // them has a default.
    var dirty = if ((changed and 6) == 0) {
        (if (group.b(height)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.e(topContent)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.e(mainContent)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.e(trailingContent)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.e(overlayContent)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (group.E(style)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (group.e(bottomContent)) 1048576 else 524288)
    }
    // 599186 is 0x92492, so the test needs every field's low bit set and bit 0 clear.
    if ((dirty and 0x92493) == 599186 && group.m()) {
        group.q()
    } else {
        // Rebuild the measure block when any input changed.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0) or
                (if ((0x70000 and dirty) == 131072) 1 else 0) or (if ((0xe000 and dirty) == 16384) 1 else 0) or
                (if ((dirty and 0xe) == 4) 1 else 0) or (if ((0x380000 and dirty) == 1048576) 1 else 0) or
                (if ((dirty and 0x380) == 256) 1 else 0)
        // For example, trailingContent's bits 10-12 equal to 2048 make invalid 1, so the held
        // value is replaced by a fresh OverlayMeasure.
        var measure = group.B()
        if (invalid != 0 || measure === Composer.cON.C) {
            measure = OverlayMeasure(topContent, trailingContent, overlayContent, height, style, bottomContent, mainContent)
            group.w(measure)
        }
        SlotLayout.layout(null, measure as Function2<*, *, *>, group, 0, 1)
    }
    val scope = group.T()
    if (scope != null) {
        scope.restartBlock = OverlayRestarter(
            height, topContent, mainContent, trailingContent, overlayContent, style, bottomContent, changed
        )
    }
}
