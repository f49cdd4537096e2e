/*
 * Holds the configuration of a flow layout whose main axis is always horizontal, because
 * isHorizontal is fixed to true. measureWidth runs flowIntrinsicSize with the main-axis and
 * cross-axis intrinsic lambdas and keeps only the main-axis half of the packed Long it returns.
 * equals, hashCode and toString are value-based over the constructor properties, so two policies
 * built with the same settings compare equal and hash alike.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

public class FlowMeasurePolicy(
    override val horizontalArrangement: Arrangement.Horizontal,
    override val verticalArrangement: Arrangement.Vertical,
    public val mainAxisSpacing: Dp,
    override val crossAxisAlignment: CrossAxisAlignment.VerticalCrossAxisAlignment,
    public val crossAxisArrangementSpacing: Dp,
    public val maxItemsInMainAxis: Int,
    public val maxLines: Int,
    public val overflow: FlowLayoutOverflow
) :
    OrientedLayoutStrategy {
    private val sizeSelector = SizeSelectorLambda

    /**
     * Passed to flowIntrinsicSize after the main-axis lambda; swapping the two would change which
     * dimension measureWidth reports.
     */
    private val intrinsicCrossSize = CrossAxisIntrinsicSizeLambda

    private val intrinsicMainSize = MainAxisIntrinsicSizeLambda

    override val isHorizontal: Boolean
        get() = true

    /**
     * The shift is arithmetic, so the result is the signed upper half. For example, a packed value
     * of (120L shl 32) or 40 yields 120.
     */
    public fun measureWidth(
        measurables: List<out Measurer>,
        offset: Int,
        length: Int,
        limit: Int,
        maxLength: Int,
        limitLength: Int,
        flowMode: FlowLayoutOverflow?
    ): Int {
        // The main axis size is packed into the upper 32 bits
        return (flowIntrinsicSize(
            measurables,
            intrinsicMainSize,
            intrinsicCrossSize,
            offset,
            length,
            limit,
            maxLength,
            limitLength,
            flowMode
        ).shr(32)).toInt()
    }

    /**
     * All eight constructor properties must match. isHorizontal is left out because it is the same
     * constant for every instance.
     */
    override fun equals(result: Any?): Boolean {
        if (this === result) {
            return true
        }
        if (result !is FlowMeasurePolicy) {
            return false
        }
        val flowRowMeasurePolicy = result as FlowMeasurePolicy
        if (!(horizontalArrangement == flowRowMeasurePolicy.horizontalArrangement && (verticalArrangement == flowRowMeasurePolicy.verticalArrangement && (mainAxisSpacing == flowRowMeasurePolicy.mainAxisSpacing && (crossAxisAlignment == flowRowMeasurePolicy.crossAxisAlignment && (crossAxisArrangementSpacing == flowRowMeasurePolicy.crossAxisArrangementSpacing && (maxItemsInMainAxis == flowRowMeasurePolicy.maxItemsInMainAxis && (maxLines == flowRowMeasurePolicy.maxLines && (overflow == flowRowMeasurePolicy.overflow))))))))) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The fold starts from the constant isHorizontal and multiplies by 31 before adding each
        // property, in the same order equals checks them. This keeps hashCode consistent with
        // equals.
        var result = isHorizontal.hashCode()
        result = result * 31 + horizontalArrangement.hashCode()
        result = result * 31 + verticalArrangement.hashCode()
        result = result * 31 + mainAxisSpacing.hashCode()
        result = result * 31 + crossAxisAlignment.hashCode()
        result = result * 31 + crossAxisArrangementSpacing.hashCode()
        result = result * 31 + maxItemsInMainAxis.hashCode()
        result = result * 31 + maxLines.hashCode()
        result = result * 31 + overflow.hashCode()
        return result
    }

    override fun toString(): String {
        return "FlowMeasurePolicy(isHorizontal=" + isHorizontal + ", horizontalArrangement=" + horizontalArrangement + ", verticalArrangement=" + verticalArrangement + ", mainAxisSpacing=" + mainAxisSpacing + ", crossAxisAlignment=" + crossAxisAlignment + ", crossAxisArrangementSpacing=" + crossAxisArrangementSpacing + ", maxItemsInMainAxis=" + maxItemsInMainAxis + ", maxLines=" + maxLines + ", overflow=" + overflow + ")"
    }
}
