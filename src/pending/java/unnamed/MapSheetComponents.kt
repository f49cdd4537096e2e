/*
 * Builds a scaffold with a top bar, bottom bar, message host, action button and an optional sheet.
 * MapSheet resolves its defaults from theme locals and remembered state, then hands everything to
 * MapSheetBody with zero insets. MapSheetBody builds one body composable. When sheet content
 * exists it places that body inside BottomWrapper; otherwise it calls the body directly with the
 * modifier. DragHandle caches a slot measure policy built from its slots and renders it through
 * TwoWaySlot.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

val nullProvider: StateFactory<Any?> = StateFactory(NullProvider)

const val SheetPadding = 16f

@Composable
fun MapSheet(
    modifier: Modifier = Modifier,
    state: ActionPair = run {
        // With no keys, the remembered pair keeps the first scope and host for as long as this
        // call stays in the composition.
        val scope = rememberSheetScope()
        val host = remember { ActionHost() }
        remember { ActionPair(scope, host) }
    },
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    messageHost: @Composable (ActionHost) -> Unit = {},
    actionButton: @Composable () -> Unit = {},
    actionButtonPosition: Int = 2,
    actionButtonDocked: Boolean = false,
    sheetContent: (@Composable SheetScope.() -> Unit)? = null,
    sheetGesturesEnabled: Boolean = true,
    sheetShape: OutlineShape = LocalShapeSet.current.large,
    sheetElevation: Float = DefaultSheetElevation,
    sheetBackgroundColor: Long = LocalPalette.current.surface,
    sheetContentColor: Long = contentColorOf(sheetBackgroundColor),
    sheetScrimColor: Long = LocalPalette.current.onSurface.withAlpha(0.32f),
    backgroundColor: Long = LocalPalette.current.background,
    contentColor: Long = contentColorOf(backgroundColor),
    content: @Composable () -> Unit,
) {
    // Insets are fixed at sheetInsetsOf(0) here; other insets need a direct MapSheetBody call.
    MapSheetBody(
        sheetInsetsOf(0),
        modifier,
        state,
        topBar,
        bottomBar,
        messageHost,
        actionButton,
        actionButtonPosition,
        actionButtonDocked,
        sheetContent,
        sheetGesturesEnabled,
        sheetShape,
        sheetElevation,
        sheetBackgroundColor,
        sheetContentColor,
        sheetScrimColor,
        backgroundColor,
        contentColor,
        content,
    )
}


@Composable
fun DragHandle(
    actionButtonDocked: Boolean,
    actionButtonPosition: Int,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
    messageBar: @Composable () -> Unit,
    actionButton: @Composable () -> Unit,
    insets: InsetsSource,
    bottomBar: @Composable () -> Unit,
) {
    // The policy is rebuilt when any of the eight inputs changes, so lambdas recreated on each
    // recomposition would rebuild it every time.
    val measurePolicy = remember(
        actionButtonDocked,
        actionButtonPosition,
        topBar,
        content,
        messageBar,
        actionButton,
        insets,
        bottomBar,
    ) {
        // Arguments follow SlotMeasurePolicy's order, which differs from this function's parameter
        // order.
        SlotMeasurePolicy(
            topBar,
            messageBar,
            actionButton,
            actionButtonPosition,
            actionButtonDocked,
            insets,
            bottomBar,
            content,
        )
    }
    TwoWaySlot.renderSlotOptional(measurePolicy = measurePolicy)
}

@Composable
fun MapSheetBody(
    insets: SheetInsets,
    modifier: Modifier,
    state: ActionPair,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    messageHost: @Composable (ActionHost) -> Unit,
    actionButton: @Composable () -> Unit,
    actionButtonPosition: Int,
    actionButtonDocked: Boolean,
    sheetContent: (@Composable SheetScope.() -> Unit)?,
    sheetGesturesEnabled: Boolean,
    sheetShape: OutlineShape,
    sheetElevation: Float,
    sheetBackgroundColor: Long,
    sheetContentColor: Long,
    sheetScrimColor: Long,
    backgroundColor: Long,
    contentColor: Long,
    content: @Composable () -> Unit,
) {
    // Keyed on insets: a new insets value replaces the remembered MutableSheetInsets, while an
    // equal one keeps it.
    val mutableInsets = remember(insets) { MutableSheetInsets(insets) }

    // PlaceHolderContent gets both the mutable holder and the original insets, plus the whole
    // state pair.
    val body =
        PlaceHolderContent(
            mutableInsets,
            insets,
            backgroundColor,
            contentColor,
            actionButtonDocked,
            actionButtonPosition,
            topBar,
            content,
            actionButton,
            bottomBar,
            messageHost,
            state,
        )

    // The body is placed inside the sheet layout only when sheet content is given.
    if (sheetContent != null) {
        val bottom = ComposableContentWrapper9(body)
        // Only state.first reaches the sheet, and modifier goes to the sheet rather than to the
        // body.
        BottomWrapper(
            sheetContent,
            modifier,
            state.first,
            sheetGesturesEnabled,
            sheetShape,
            sheetElevation,
            sheetBackgroundColor,
            sheetContentColor,
            sheetScrimColor,
            bottom,
        )
    } else body(modifier)
}
