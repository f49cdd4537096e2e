/*
 * Lays out a text field's parts in one custom Layout: the inner text field, leading and trailing
 * icons, prefix, suffix, label, placeholder, decoration box and supporting text. TextFieldLayout
 * composes each present part in a Box or modifier chain tagged with a layoutId, so
 * TextFieldMeasurePolicy can find it by that id. Horizontal padding is resolved once for the
 * layout direction, then shared out so that icons, prefix and suffix take over the text's own side
 * padding. calculateMinHeight and computeCenteredOffset are pixel helpers for the field's height
 * and a child's vertical offset.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.util.lerp
import kotlin.math.max
import kotlin.math.roundToInt

object TextFieldDecorator {
    @Composable
    fun TextFieldLayout(
        decorationBox: @Composable () -> Unit,
        label: (@Composable () -> Unit)?,
        placeholder: (@Composable (Modifier) -> Unit)?,
        leading: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        prefix: (@Composable () -> Unit)?,
        suffix: (@Composable () -> Unit)?,
        singleLine: Boolean,
        labelProgress: Float,
        innerTextField: @Composable () -> Unit,
        supporting: (@Composable () -> Unit)?,
        paddingValues: PaddingValues
    ) {
        // Keyed on the three inputs, so a new policy is built whenever any of them changes,
        // including each step of labelProgress.
        val measurePolicy = remember(singleLine, labelProgress, paddingValues) {
            TextFieldMeasurePolicy(singleLine, labelProgress, paddingValues)
        }
        // Needed so that start and end padding follow the layout direction; in right-to-left
        // layouts, start is the right edge.
        val layoutDirection = LocalLayoutDirection.current

        Layout(
            modifier = Modifier,
            content = {
                // Composed first so that it lies behind all other parts.
                innerTextField()

                if (leading != null) {
                    // Each icon sits centred in a box sized by iconSizeModifier, whatever the
                    // icon's own size.
                    Box(
                        modifier = Modifier.layoutId("Leading").then(TextFieldMetrics.iconSizeModifier),
                        contentAlignment = Alignment.Center
                    ) {
                        leading()
                    }
                }
                if (trailing != null) {
                    Box(
                        modifier = Modifier.layoutId("Trailing").then(TextFieldMetrics.iconSizeModifier),
                        contentAlignment = Alignment.Center
                    ) {
                        trailing()
                    }
                }

                // Icons bring their own padding, so the text padding next to them shrinks.
                var startPadding = paddingValues.calculateStartPadding(layoutDirection)
                var endPadding = paddingValues.calculateEndPadding(layoutDirection)
                if (leading != null) {
                    // For example, a 16dp start padding with a 12dp icon padding leaves 4dp;
                    // coerceAtLeast stops a larger icon padding from giving a negative value.
                    startPadding = (startPadding - TextFieldMetrics.horizontalIconPadding).coerceAtLeast(0.dp)
                }
                if (trailing != null) {
                    endPadding = (endPadding - TextFieldMetrics.horizontalIconPadding).coerceAtLeast(0.dp)
                }

                if (prefix != null) {
                    // The prefix takes the start padding itself, so the text padding below drops
                    // its start side when a prefix exists and the gap is not doubled.
                    Box(
                        Modifier
                            .layoutId("Prefix")
                            .heightIn(min = TextFieldMetrics.minTextLineHeight)
                            .wrapContentHeight()
                            .padding(start = startPadding, end = TextFieldMetrics.prefixSuffixTextPadding)
                    ) {
                        prefix()
                    }
                }
                if (suffix != null) {
                    Box(
                        Modifier
                            .layoutId("Suffix")
                            .heightIn(min = TextFieldMetrics.minTextLineHeight)
                            .wrapContentHeight()
                            .padding(start = TextFieldMetrics.prefixSuffixTextPadding, end = endPadding)
                    ) {
                        suffix()
                    }
                }
                if (label != null) {
                    // The label's minimum height moves from minTextLineHeight at progress 0 to
                    // minFocusedLabelLineHeight at progress 1; at 0.5 it sits halfway between
                    // them.
                    Box(
                        Modifier
                            .layoutId("Label")
                            .heightIn(
                                min = lerp(
                                    TextFieldMetrics.minTextLineHeight,
                                    TextFieldMetrics.minFocusedLabelLineHeight,
                                    labelProgress
                                )
                            )
                            .wrapContentHeight()
                            .padding(start = startPadding, end = endPadding)
                    ) {
                        label()
                    }
                }

                val textPadding = Modifier
                    .heightIn(min = TextFieldMetrics.minTextLineHeight)
                    .wrapContentHeight()
                    .padding(
                        start = if (prefix == null) startPadding else 0.dp,
                        end = if (suffix == null) endPadding else 0.dp
                    )

                if (placeholder != null) {
                    // The placeholder gets the same padding chain as the text, so both start at
                    // the same x position.
                    placeholder(Modifier.layoutId("Hint").then(textPadding))
                }

                Box(
                    modifier = Modifier.layoutId("TextField").then(textPadding),
                    propagateMinConstraints = true
                ) {
                    // propagateMinConstraints on the surrounding Box hands its minimum constraints
                    // to decorationBox, so the decoration fills at least the measured text area.
                    decorationBox()
                }

                if (supporting != null) {
                    // Supporting text uses its own insets, not the field's start and end padding.
                    Box(
                        Modifier
                            .layoutId("Supporting")
                            .heightIn(min = TextFieldMetrics.minSupportingTextLineHeight)
                            .wrapContentHeight()
                            .padding(SupportingTextInsets.paddingValues())
                    ) {
                        supporting()
                    }
                }
            },
            measurePolicy = measurePolicy
        )
    }

    /**
     * Returns a pixel height made of vertical padding, label space and the tallest text-row part;
     * icons and constraints.minHeight act as floors. Worked example: density 2, top plus bottom
     * padding 16dp gives 32px; with no label, textField 40 and supporting 20 the base is 32 + 0 +
     * 40 = 72, so the result is 72 + 20 = 92. With a 30px label at progress 1, the text row stays
     * 40, 30px is added above it and the result is 102 + 20 = 122.
     */
    fun calculateMinHeight(
        textFieldHeight: Int,
        labelHeight: Int,
        leadingHeight: Int,
        trailingHeight: Int,
        prefixHeight: Int,
        suffixHeight: Int,
        placeholderHeight: Int,
        supportingHeight: Int,
        labelProgress: Float,
        constraints: Constraints,
        density: Float,
        paddingValues: PaddingValues
    ): Int {
        // A label passed with zero height counts as absent, so the padding interpolation below is
        // skipped.
        val isLabeled = labelHeight > 0
        var verticalPadding = (paddingValues.calculateTopPadding().value + paddingValues.calculateBottomPadding().value) * density

        if (isLabeled) {
            // At progress 0 a labeled field uses twice textFieldPadding; at progress 1 it uses the
            // given top and bottom padding.
            verticalPadding = lerp(TextFieldMetrics.textFieldPadding.value * 2 * density, verticalPadding, labelProgress)
        }

        var finalMinHeight = textFieldHeight
        // The label counts toward the text row only at progress 0, shrinking to 0 at progress 1.
        val heights = intArrayOf(placeholderHeight, prefixHeight, suffixHeight, lerp(labelHeight, 0, labelProgress))
        for (height in heights) {
            finalMinHeight = max(finalMinHeight, height)
        }

        // This adds the label's height back above the text as progress rises, so its full height
        // counts at both ends.
        val innerCenterPadding = lerp(0, labelHeight, labelProgress)

        val baseHeight = verticalPadding + innerCenterPadding + finalMinHeight

        // The icons compete only with the text area; supporting height is added after, so
        // supporting text sits below the tallest of them.
        val result = max(constraints.minHeight, max(leadingHeight, max(trailingHeight, baseHeight.roundToInt())) + supportingHeight)
        return result
    }

    fun computeCenteredOffset(
        singleLine: Boolean,
        containerHeight: Int,
        defaultOffset: Int,
        placeable: Placeable
    ): Int {
        // For a single line, half the spare height goes to the helper; for example, container 56
        // with a 24-high placeable gives 16f. Multi-line input keeps the caller's offset.
        return if (singleLine) {
            AppendHelper.alignedOffset(1, 0f, (containerHeight - placeable.height) / 2f)
        } else {
            defaultOffset
        }
    }
}
