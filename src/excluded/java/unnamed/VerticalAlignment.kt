/*
 * Positions a child of childSize within a size taken from the low 32 bits of sizes, keeping margin
 * clear at both ends. Equality follows alignment and margin.
 */
package unnamed

internal class VerticalAlignment(
    private val alignment: Alignments.Alignment,
    private val margin: Int
) : AlignmentStrategy {
    override fun position(anchorBounds: IntRect, sizes: Long, childSize: Int): Int {
        // The lower 32 bits of the packed size.
        val size: Int = (sizes and 0xffffffffL).toInt()
        // A child that doesn't fit inside the margins is centred: size 100, margin 10 and
        // childSize 90 pass (100 - 90) / 2 = 5 to AppendHelper.align.
        if (childSize >= size - margin * 2) {
            return AppendHelper.align(
                1,
                0.0f,
                (size - childSize) / 2.0f
            )
        }
        // Otherwise the aligned position is clamped to margin..size - margin - childSize: size
        // 100, margin 10 and child 30 keep it within 10..60.
        return alignment.align(childSize, size).coerceIn(margin, (size - margin) - childSize)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalAlignment) {
            return false
        }
        val that: VerticalAlignment = other
        if (alignment != that.alignment) {
            return false
        }
        return margin == that.margin
    }

    public override fun hashCode(): Int {
        return (alignment.bias.hashCode() * 31) + margin.hashCode()
    }

    public override fun toString(): String {
        return Strings.appendAndBuild(
            StringBuilder("Vertical(alignment=").append(alignment).append(", margin="),
            margin,
            ")"
        )
    }
}
