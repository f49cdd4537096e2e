/*
 * Lays out a text field's input with an optional placeholder, label, leading and trailing icons
 * and a background shape, tagging each slot with a layout id for OutlinedTextFieldMeasurePolicy to
 * place. The intrinsic helpers compute minimum width and height from slot sizes, blending the
 * label's share by animationProgress from inline at 0 to the top edge at 1.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.max
import kotlin.math.roundToInt

val Padding = 4.dp

@Composable
fun TextFieldDecorationBox(
    modifier: Modifier,
    content: @Composable () -> Unit,
    placeholder: @Composable ((Modifier) -> Unit)?,
    label: @Composable (() -> Unit)?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    enabled: Boolean,
    alpha: Float,
    onSizeChanged: (Size) -> Unit,
    shape: @Composable () -> Unit,
    padding: PaddingValues
) {
    // The policy is rebuilt only when one of these four keys changes; the other parameters never
    // reach it.
    val measurePolicy = remember(enabled, onSizeChanged, alpha, padding) {
        OutlinedTextFieldMeasurePolicy(onSizeChanged, enabled, alpha, padding)
    }
    val layoutDirection = LocalLayoutDirection.current
    // Slots are emitted in this order under the ids Leading, Trailing, Hint, TextField and Label;
    // the shape comes first, with no id set here.
    Layout(
        modifier = modifier,
        content = {
            shape()

            if (leading != null) {
                Box(
                    modifier = Modifier.layoutId("Leading").then(IconDefaultSizeModifier),
                    contentAlignment = Alignment.Center
                ) {
                    leading()
                }
            }
            if (trailing != null) {
                Box(
                    modifier = Modifier.layoutId("Trailing").then(IconDefaultSizeModifier),
                    contentAlignment = Alignment.Center
                ) {
                    trailing()
                }
            }

            // Icons already bring their own horizontal padding, so it is taken off the text padding
            val startPadding = padding.calculateStartPadding(layoutDirection)
            val endPadding = padding.calculateEndPadding(layoutDirection)
            val textPadding = Modifier.padding(
                start = if (leading != null) {
                    (startPadding - HorizontalIconPadding).coerceAtLeast(0.dp)
                } else {
                    // Without a leading icon the full start padding applies; with one, a padding
                    // below HorizontalIconPadding is clamped to 0.dp instead of going negative.
                    startPadding
                },
                end = if (trailing != null) {
                    (endPadding - HorizontalIconPadding).coerceAtLeast(0.dp)
                } else {
                    endPadding
                }
            )

            if (placeholder != null) {
                // The placeholder receives the id and padding as a modifier and must apply it
                // itself for the layout to find it.
                placeholder(Modifier.layoutId("Hint").then(textPadding))
            }

            Box(
                modifier = Modifier.layoutId("TextField").then(textPadding),
                propagateMinConstraints = true
            ) {
                // propagateMinConstraints passes the box's minimum size to content, so the input
                // fills the TextField slot.
                content()
            }

            if (label != null) {
                Box(Modifier.layoutId("Label")) {
                    label()
                }
            }
        },
        measurePolicy = measurePolicy
    )
}

internal fun minIntrinsicWidth(
    leadingWidth: Int,
    trailingWidth: Int,
    textFieldWidth: Int,
    labelWidth: Int,
    placeholderWidth: Int,
    animationProgress: Float,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues
): Int {
    // Example: text 100, label 80, placeholder 60 at progress 0.5 gives max(100, 40, 60) = 100;
    // icons of 24 each make 148.
    val middleSection = max(textFieldWidth, max(lerp(labelWidth, 0, animationProgress), placeholderWidth))
    val wrappedWidth = middleSection + leadingWidth + trailingWidth

    // Only the sum of left and right padding is used, so fixing Ltr gives the same result in
    // either direction.
    val leftPadding = paddingValues.calculateLeftPadding(LayoutDirection.Ltr)
    val horizontalPadding = paddingValues.calculateRightPadding(LayoutDirection.Ltr) + leftPadding
    // With 16dp each side at density 2 and progress 0.5, (80 + 64) * 0.5 = 72, so 148 still wins.
    val focusedLabelWidth =
        ((labelWidth + horizontalPadding.value * density) * animationProgress).roundToInt()

    return max(wrappedWidth, max(focusedLabelWidth, constraints.minWidth))
}

internal fun minIntrinsicHeight(
    leadingHeight: Int,
    trailingHeight: Int,
    textFieldHeight: Int,
    labelHeight: Int,
    placeholderHeight: Int,
    animationProgress: Float,
    constraints: Constraints,
    density: Float,
    paddingValues: PaddingValues
): Int {
    // At progress 1 the label's height drops out here and enters through the top padding instead.
    val inputFieldHeight =
        max(textFieldHeight, max(placeholderHeight, lerp(labelHeight, 0, animationProgress)))

    // The label is centered on the top edge, so the top padding grows to half of its height
    val topPadding = paddingValues.calculateTopPadding().value * density
    // Example: top padding 8dp at density 2 is 16px; a 40px label gives 20 at progress 1 and 18 at
    // 0.5.
    val actualTopPadding = lerp(topPadding, max(topPadding, labelHeight / 2f), animationProgress)
    val middleSectionHeight =
        actualTopPadding + inputFieldHeight + paddingValues.calculateBottomPadding().value * density

    return max(
        constraints.minHeight,
        max(leadingHeight, max(trailingHeight, middleSectionHeight.roundToInt()))
    )
}
