/*
 * Lays out a text field from children found by layoutId: optional Leading, Trailing, Label and
 * Hint, plus a TextField and a border that must both be present. measure works in a fixed order.
 * It measures the icons first, so their widths can be taken from the space given to the label,
 * text and hint. It then measures the label, whose size goes to onLabelMeasured and whose half
 * height can raise the top inset, then the text and hint, and finally takes the total size from
 * calculateWidth and calculateHeight and fits the border to it exactly. startPadding acts as a
 * fraction that moves the label between its resting spot and a raised spot straddling the top
 * edge, and the intrinsic methods repeat the sizing with intrinsic measurements.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset
import androidx.compose.ui.util.fastFirst
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Holds no mutable state; every pass recomputes everything from the measurables and the four
 * constructor values.
 */
internal class TextFieldMeasurePolicy(
    // receives the measured size of the label
    private val onLabelMeasured: (PackedSize2) -> Unit,
    // true if label, text and hint are centered vertically
    private val singleLine: Boolean,
    // animation progress of the label position
    private val startPadding: Float,
    // padding values to apply to the text field and its decorations
    private val paddingValues: PaddingValues
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Bottom padding is removed from the label's and the text's vertical space; the top inset
        // is decided later because it depends on the label height.
        val paddingBottom = paddingValues.calculateBottomPadding().roundToPx()
        // Icons and label get zero minimums so they may be smaller than the field, while the text
        // field below keeps the parent's minimum width.
        val relaxedConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        val leadingPlaceable = measurables.fastFirstOrNull {
            it.layoutId == "Leading"
        }?.measure(relaxedConstraints)
        // Zero when there is no leading icon, so the offsets below need no null checks.
        val leadingWidth = TextFieldDimens.widthOrZero(leadingPlaceable)

        // Trailing gets only the width left after the leading icon: a maximum of 300 with a 48 px
        // leading icon leaves 252.
        val trailingPlaceable = measurables.fastFirstOrNull {
            it.layoutId == "Trailing"
        }?.measure(
            // Measure trailing icon with loose constraints for minimum width.
            relaxedConstraints.offset(horizontal = -leadingWidth)
        )
        val trailingWidth = TextFieldDimens.widthOrZero(trailingPlaceable)

        val paddingStart = paddingValues.calculateLeftPadding(layoutDirection).roundToPx()
        val paddingEnd = paddingValues.calculateRightPadding(layoutDirection).roundToPx()
        // endPadding holds the sum of left and right padding, and startRelatedWidth the sum of
        // both icon widths.
        val endPadding = paddingStart + paddingEnd
        val startRelatedWidth = leadingWidth + trailingWidth

        // The horizontal offset is interpolated by startPadding between removing icons plus both
        // paddings and removing only the paddings; with icons of 48 and paddings of 16 each, that
        // is between -128 and -32.
        val labelConstraints = relaxedConstraints.offset(
            horizontal = lerp(-startRelatedWidth - endPadding, startPadding, -endPadding),
            vertical = -paddingBottom
        )
        val labelPlaceable = measurables.fastFirstOrNull {
            it.layoutId == "Label"
        }?.measure(labelConstraints)

        // A missing label reports 0L, so the callback runs on every measure pass whether or not
        // there is a label.
        val labelPackedSize = if (labelPlaceable != null) {
            packSize(labelPlaceable.width, labelPlaceable.height)
        } else {
            0L
        }
        PackedSize2(labelPackedSize).also { onLabelMeasured(it) }

        val labelHalfHeight = TextFieldDimens.heightOrZero(labelPlaceable) / 2
        // The top inset is at least half the label height: a 40 px label with 8 px top padding
        // gives 20.
        val paddingTop = max(labelHalfHeight, paddingValues.calculateTopPadding().roundToPx())

        // Built from the original constraints, so a parent minimum width, less both icon widths,
        // still applies to the text; vertically both insets are removed.
        val textFieldConstraints = constraints
            .offset(
                horizontal = -startRelatedWidth,
                vertical = -paddingBottom - paddingTop
            ).copy(minHeight = 0)

        // fastFirst throws NoSuchElementException when no child has this id, so the TextField
        // child is required; the same holds for border below.
        val textFieldPlaceable =
            measurables.fastFirst { it.layoutId == "TextField" }
                .measure(textFieldConstraints)

        // The hint may be narrower than the text field but never wider.
        val placeholderConstraints = textFieldConstraints.copy(minWidth = 0)

        val placeholder = measurables
            .fastFirstOrNull { it.layoutId == "Hint" }
            ?.measure(placeholderConstraints)

        // Absent children enter these sums as zero through heightOrZero and widthOrZero.
        val height = calculateHeight(
            TextFieldDimens.heightOrZero(leadingPlaceable),
            TextFieldDimens.heightOrZero(trailingPlaceable),
            textFieldPlaceable.height,
            TextFieldDimens.heightOrZero(labelPlaceable),
            TextFieldDimens.heightOrZero(placeholder),
            startPadding,
            constraints,
            density,
            paddingValues
        )

        val width = calculateWidth(
            TextFieldDimens.widthOrZero(leadingPlaceable),
            TextFieldDimens.widthOrZero(trailingPlaceable),
            textFieldPlaceable.width,
            TextFieldDimens.widthOrZero(labelPlaceable),
            TextFieldDimens.widthOrZero(placeholder),
            startPadding,
            constraints,
            density,
            paddingValues
        )

        // The border is sized exactly to the field; on an unbounded axis it gets minimum 0 and
        // maximum Constraints.Infinity instead.
        val borderPlaceable = measurables
            .fastFirst { it.layoutId == "border" }
            .measure(
                Constraints(
                    minWidth = if (width != Constraints.Infinity) width else 0,
                    maxWidth = width,
                    minHeight = if (height != Constraints.Infinity) height else 0,
                    maxHeight = height
                )
            )

        return layout(width, height) {

            // Converts dp to px with the measure scope's density and rounds once: 8 dp at density
            // 2.5 gives 20.
            val topPaddingValue =
                (paddingValues.calculateTopPadding().value * this@measure.density).roundToInt()

            val startPaddingValue = (
                paddingValues.calculateStartPadding(this@measure.layoutDirection).value *
                    this@measure.density
                ).roundToInt()

            // Kept as a float so the label's x offset below is rounded only once.
            val textPadding = TextFieldDimens.HorizontalPadding.value * this@measure.density

            // placeRelative mirrors x in right-to-left layouts, so the leading icon sits at the
            // start edge and the trailing one at the end.
            leadingPlaceable?.placeRelative(
                0,
                Alignment.Companion.CenterVertically.align(
                    leadingPlaceable.height,
                    height
                )
            )

            trailingPlaceable?.placeRelative(
                width - trailingPlaceable.width,
                Alignment.Companion.CenterVertically.align(
                    trailingPlaceable.height,
                    height
                )
            )

            if (labelPlaceable != null) {
                // Interpolated by startPadding between the resting y (centered for single line,
                // top padding otherwise) and minus half the label height, which puts the label's
                // middle on the top edge.
                val labelY = lerp(
                    if (singleLine) {
                        Alignment.Companion.CenterVertically.align(labelPlaceable.height, height)
                    } else {
                        topPaddingValue
                    },
                    startPadding,
                    -(labelPlaceable.height / 2)
                )

                // lerp starting padding from the end of leading icon to beginning of label.
                val labelStartPadding = startPaddingValue +
                        (if (leadingPlaceable == null) {
                            0f
                        } else {
                            (1 - startPadding) *
                                (TextFieldDimens.widthOrZero(leadingPlaceable) - textPadding)
                        }).roundToInt()

                // For example, start padding 16 px, leading width 48 and text padding 32 give x =
                // 32 at startPadding 0 and 16 at startPadding 1.
                labelPlaceable.placeRelative(labelStartPadding, labelY)
            }

            val topPadding = if (singleLine) {
                Alignment.Companion.CenterVertically.align(textFieldPlaceable.height, height)
            } else {
                topPaddingValue
            }

            // Single line text field places text in center vertically, otherwise at the top
            // padding; the text is moved below half of the label's height if that is larger.
            textFieldPlaceable.placeRelative(
                TextFieldDimens.widthOrZero(leadingPlaceable),
                max(topPadding, TextFieldDimens.heightOrZero(labelPlaceable) / 2)
            )

            // The hint follows the same x and y rule as the text, each centered by its own height
            // when single line; neither adds horizontal padding after the leading icon.
            if (placeholder != null) {
                val placeholderY = if (singleLine) {
                    Alignment.Companion.CenterVertically.align(placeholder.height, height)
                } else {
                    topPaddingValue
                }

                placeholder.placeRelative(
                    TextFieldDimens.widthOrZero(leadingPlaceable),
                    max(placeholderY, TextFieldDimens.heightOrZero(labelPlaceable) / 2)
                )
            }

            // Placed last, so it draws above the other children.
            borderPlaceable.place(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        // Widths for a given height come from intrinsicSize2, heights for a given width from
        // intrinsicSize.
        return intrinsicSize2(
            this,
            measurables,
            height,
            IntrinsicMeasurable::minIntrinsicWidth
        )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        return intrinsicSize2(
            this,
            measurables,
            height,
            IntrinsicMeasurable::maxIntrinsicWidth
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return intrinsicSize(
            this,
            measurables,
            width,
            IntrinsicMeasurable::minIntrinsicHeight
        )
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        return intrinsicSize(
            this,
            measurables,
            width,
            IntrinsicMeasurable::maxIntrinsicHeight
        )
    }

    // Intrinsic height for the given width
    private fun intrinsicSize(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        constraint: Int,
        measureBlock: IntrinsicMeasurable.(Int) -> Int
    ): Int {
        // Width left for label, text and hint after both icons' max intrinsic widths; an unbounded
        // constraint stays unbounded.
        var remainingWidth = constraint
        // Find the leading icon, measure it and subtract its width from the available width
        val leadingWidth: Int = measurables.fastFirstOrNull {
            TextFieldDimens.idOf(it) == "Leading"
        }?.run {
            val width = maxIntrinsicWidth(Int.MAX_VALUE)
            remainingWidth = if (constraint != Int.MAX_VALUE) constraint - width else constraint
            // The icon's own height is asked at the full constraint, and despite the name
            // leadingWidth holds that height.
            measureBlock(constraint)
        } ?: 0

        // Find the trailing icon, measure it and subtract its width from the available width
        val trailingWidth: Int = measurables.fastFirstOrNull {
            TextFieldDimens.idOf(it) == "Trailing"
        }?.run {
            val width = maxIntrinsicWidth(Int.MAX_VALUE)
            // Constraints.Infinity equals Int.MAX_VALUE, so this matches the unbounded check made
            // for the leading icon.
            if (remainingWidth != Constraints.Infinity) {
                remainingWidth -= width
            }
            measureBlock(constraint)
        } ?: 0

        // Find the label, and measure it
        val labelWidth: Int = measurables.fastFirstOrNull {
            TextFieldDimens.idOf(it) == "Label"
        }?.run {
            // With constraint 300 and icons of 48 each, 204 remains, and the label is asked at a
            // width between 204 and 300 depending on startPadding.
            val lerped = lerp(remainingWidth, startPadding, constraint)
            measureBlock(lerped)
        } ?: 0

        // Text and hint are asked at the width left after the icons.
        val middleWidth = measurables.fastFirst {
            TextFieldDimens.idOf(it) == "TextField"
        }.measureBlock(remainingWidth)
        val middlePlaceholder = measurables.fastFirstOrNull {
            TextFieldDimens.idOf(it) == "Hint"
        }?.measureBlock(remainingWidth) ?: 0

        // WrappedLabelConstraints stands in for the real constraints, which an intrinsic pass does
        // not have.
        return calculateHeight(
            leadingWidth,
            trailingWidth,
            middleWidth,
            labelWidth,
            middlePlaceholder,
            startPadding,
            TextFieldDimens.WrappedLabelConstraints,
            scope.density,
            paddingValues
        )
    }

    // Intrinsic width for the given height
    private fun intrinsicSize2(
        scope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        constraint: Int,
        measureBlock: IntrinsicMeasurable.(Int) -> Int
    ): Int {
        // Every child is asked at the same height; despite the names, these values are intrinsic
        // widths passed to calculateWidth.
        val leadingHeight: Int = measurables.fastFirstOrNull {
            TextFieldDimens.idOf(it) == "Leading"
        }?.measureBlock(constraint) ?: 0

        val trailingHeight: Int = measurables.fastFirstOrNull {
            TextFieldDimens.idOf(it) == "Trailing"
        }?.measureBlock(constraint) ?: 0

        val middleHeight =
            measurables.fastFirst {
                TextFieldDimens.idOf(it) == "TextField"
            }.measureBlock(constraint)

        val labelHeight =
            measurables.fastFirstOrNull {
                TextFieldDimens.idOf(it) == "Label"
            }?.measureBlock(constraint) ?: 0

        val middlePlaceholderHeight =
            measurables.fastFirstOrNull {
                TextFieldDimens.idOf(it) == "Hint"
            }?.measureBlock(constraint) ?: 0

        return calculateWidth(
            leadingHeight,
            trailingHeight,
            middleHeight,
            labelHeight,
            middlePlaceholderHeight,
            startPadding,
            TextFieldDimens.WrappedLabelConstraints,
            scope.density,
            paddingValues
        )
    }
}
