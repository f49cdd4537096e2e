/*
 * Describes a chart label with its text, values, count, fill and stroke tokens, stroke width,
 * radius, vertical offset, alignment and overflow codes and four paddings. Equality and hashing
 * are written out field by field.
 */
package unnamed

class ChartLabelStyle(
    val label: String,
    val values: List<*>,
    val count: Int,
    val fill: Token?,
    val strokeWidth: Float,
    val stroke: Token?,
    val radius: Float,
    val offsetY: Float,
    val alignment: Int,
    val overflow: Int,
    val paddingStart: Float,
    val paddingTop: Float,
    val paddingEnd: Float,
    val paddingBottom: Float
) : ChartElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the same runtime class means an instance of a subclass never equals a
        // ChartLabelStyle.
        if (other == null || javaClass != other.javaClass) return false
        other as ChartLabelStyle

        if (label != other.label) return false
        if (fill != other.fill) return false
        if (strokeWidth != other.strokeWidth) return false
        if (stroke != other.stroke) return false
        if (radius != other.radius) return false
        if (offsetY != other.offsetY) return false
        // Alignment and overflow codes are compared through LabelAlignment.isEqual and
        // LabelOverflow.valuesEqual rather than with ==.
        if (!LabelAlignment.isEqual(alignment, other.alignment)) return false
        if (!LabelOverflow.valuesEqual(overflow, other.overflow)) return false
        if (paddingStart != other.paddingStart) return false
        if (paddingTop != other.paddingTop) return false
        if (paddingEnd != other.paddingEnd) return false
        if (paddingBottom != other.paddingBottom) return false
        if (count != other.count) return false
        // Values are compared with List equality, element by element in order.
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with multiplier 31, starting from the hash of label. For example,
        // label hash 1 and values hash 2 give 31 * 1 + 2 = 33 before fill is added.
        var result = label.hashCode()
        result = 31 * result + values.hashCode()
        // A null fill or stroke contributes 0.
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + radius.hashCode()
        result = 31 * result + offsetY.hashCode()
        // Int fields are added directly without hashing.
        result = 31 * result + alignment
        result = 31 * result + overflow
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + count
        return result
    }
}
