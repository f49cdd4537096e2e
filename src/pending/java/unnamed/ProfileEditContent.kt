/*
 * Composes the body of an editable text field, or skips when the composer allows it. Otherwise it
 * builds a modifier chain of padding, line limits, a scroll modifier that follows the cursor,
 * focus, pointer, style, draw, layout and bring-into-view handling, then lays out FieldContent
 * inside FieldRootBox. The layout-result lambda is rebuilt only when fieldState changes.
 * scrollPosition.previousSelection carries the selection between compositions so the scroll can
 * follow whichever selection edge moved.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ProfileEditContent(
    val fieldState: FieldState,
    val style: FieldStyle,
    val minLines: Int,
    val maxLines: Int,
    val scrollPosition: ScrollPosition,
    val value: FieldValue,
    val transformation: ValueTransformation,
    val focusModifier: Modifier,
    val pointerModifier: Modifier,
    val drawModifier: Modifier,
    val layoutModifier: Modifier,
    val bringIntoViewRequester: BringIntoViewRequester,
    val manager: FieldManager,
    val enabled: Boolean,
    val editable: Boolean,
    val onLayout: (LayoutSnapshot) -> Unit,
    val controller: FieldController,
    val density: Density,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, nothing is
        // rebuilt and the group is skipped to its end.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val padded = Modifier.padding(horizontal = fieldState.contentPadding.value.horizontal)
            // Line limits come from a composed modifier, so LineHeightFactory runs during
            // composition with minLines, maxLines and style.
            val sized = padded.composed(Inspection.none, LineHeightFactory(minLines, maxLines, style))

            val stateChanged = composer.changed(fieldState)
            var remembered = composer.rememberedValue()
            // The lambda is cached in the composer's slot. It is recreated only on first
            // composition or when fieldState has changed, so otherwise the scroll modifiers get
            // the same lambda instance.
            if (stateChanged || remembered === Composer.Empty) {
                remembered = FieldStateLambdas(0, fieldState)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val layoutResult = remembered as () -> Any?

            val orientation = scrollPosition.orientation.value
            val selection = value.selection

            // Follow the selection edge that moved since the previous composition
            var cursorOffset = (selection shr 32).toInt()
            val previousSelection = scrollPosition.previousSelection
            if (cursorOffset == (previousSelection shr 32).toInt()) {
                cursorOffset = (selection and 0xffffffffL).toInt()
                if (cursorOffset == (previousSelection and 0xffffffffL).toInt()) {
                    cursorOffset = SelectionRanges.cursorOf(selection)
                }
            }
            // Saved only after the comparison, so the next composition compares against this
            // selection.
            scrollPosition.previousSelection = value.selection

            // The scroll modifier receives the transformed text, not the raw value.
            val transformed = TextTransforms.apply(transformation, value.text)
            // Ordinal 0 scrolls along the primary axis and 1 along the cross axis. Any other
            // ordinal throws.
            val scrollModifier: Modifier = when (orientation.ordinal) {
                0 -> PrimaryAxisScrollModifier(scrollPosition, cursorOffset, transformed, layoutResult)
                1 -> CrossAxisScrollModifier(scrollPosition, cursorOffset, transformed, layoutResult)
                else -> throw NoWhenBranchMatchedException()
            }

            // Modifiers earlier in the chain wrap the later ones, so padding, line limits and
            // scrolling enclose the focus, pointer, style, draw and layout modifiers.
            val contentModifier = FieldModifiers.base(sized)
                .then(scrollModifier)
                .then(focusModifier)
                .then(pointerModifier)
                .composed(Inspection.none, StyleModifierFactory(style))
                .then(drawModifier)
                .then(layoutModifier)
                .bringIntoViewRequester(bringIntoViewRequester)

            // FieldContent is remembered as a composable lambda. It gets the manager, field state,
            // enabled and editable flags, layout callback, value, controller, density and
            // maxLines.
            FieldRootBox.layout(
                contentModifier,
                ComposableLambdas.remember(
                    -363167407,
                    FieldContent(manager, fieldState, enabled, editable, onLayout, value, controller, density, maxLines),
                    composer
                ),
                composer,
                48
            )
        }
    }
}
