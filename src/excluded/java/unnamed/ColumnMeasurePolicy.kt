/*
 * Lays children out in a column, with height as the main axis and width as the cross axis, as
 * getMainAxisSize and getCrossAxisSize show. measure hands the constraint bounds, the
 * arrangement's spacing in pixels and this policy itself to RowColumnMeasureHelper. placeItems
 * leaves child positions to the vertical arrangement, and placeHelper builds the layout with a
 * ColumnPlacementBlock. The four intrinsic methods treat weight 0 children as fixed and share
 * height among positive weights in proportion to weight; negative weights are left out of the
 * sums.
 */
package unnamed

public class ColumnMeasurePolicy(
    public val verticalArrangement: Arrangement.Vertical,
    public val horizontalAlignment: Alignment.Horizontal
) : LinearMeasurePolicy, LayoutPolicy {

    /**
     * Only the vertical arrangement decides main-axis positions; horizontalAlignment is not
     * consulted here.
     */
    public override fun placeItems(totalSize: Int, sizes: IntArray, positions: IntArray, scope: LayoutMeasureScope) {
        verticalArrangement.arrange(scope, totalSize, sizes, positions)
    }

    /**
     * mainAxisMin and mainAxisMax are height bounds and crossAxisMin is a width bound; no
     * cross-axis maximum is taken.
     */
    public override fun createConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        isPrioritizing: Boolean
    ): Long {
        return ColumnConstraints.create(mainAxisMin, crossAxisMin, mainAxisMax, isPrioritizing)
    }

    public override fun placeHelper(
        children: Array<Placeable?>,
        measureScope: LayoutMeasureScope,
        outer: IntArray,
        layoutHeight: Int,
        layoutWidth: Int,
        inner: IntArray,
        index: Int,
        start: Int,
        end: Int
    ): MeasureResult {
        // The block gets the children, this policy, the layout width and outer; the layout is
        // sized layoutWidth by layoutHeight with no alignment lines.
        val placementBlock = ColumnPlacementBlock(children, this, layoutWidth, measureScope, outer)
        return measureScope.layout(layoutWidth, layoutHeight, emptyMap(), placementBlock)
    }

    public override fun measure(
        measureScope: LayoutMeasureScope,
        measurables: List<MeasurableChild>,
        constraints: Long
    ): MeasureResult {
        // Height bounds come before width bounds because height is the main axis. Spacing is
        // rounded to whole pixels once, here. The Placeable array starts all null with one slot
        // per child, and the range 0 to measurables.size covers every child.
        return RowColumnMeasureHelper.measure(
            this,
            ConstraintsHelper.minHeight(constraints),
            ConstraintsHelper.minWidth(constraints),
            ConstraintsHelper.maxHeight(constraints),
            ConstraintsHelper.maxWidth(constraints),
            measureScope.roundToPx(verticalArrangement.spacing()),
            measureScope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    public override fun getMainAxisSize(placeable: Placeable): Int {
        return placeable.height
    }

    public override fun getCrossAxisSize(placeable: Placeable): Int {
        return placeable.width
    }

    /**
     * Each weighted child needs its height per unit of weight, so the largest such unit times the
     * total weight gives every weighted child at least its own height; fixed heights and one gap
     * per adjacent pair are added. Example: fixed heights 20 and 30, weights 1 and 2 with heights
     * 40 and 60, spacing 8: the unit is max(40, 30)=40, the weighted part 120, and the total
     * 50+120+3*8=194.
     */
    public override fun maxIntrinsicHeight(scope: IntrinsicScope, measurables: List<IntrinsicSource>, extent: Int): Int {
        val crossAxisSpacing = scope.roundToPx(verticalArrangement.spacing())
        // Returning before the gap term keeps an empty column at 0 rather than minus one spacing.
        if (measurables.isEmpty()) {
            return 0
        }
        var mainAxisSpace = 0
        var weightUnitSpace = 0
        var totalWeight = 0.0F
        for (i in measurables.indices) {
            val measurable = measurables[i]
            val rowWeight = LayoutHelpers.weight(LayoutHelpers.parentData(measurable))
            val mainAxisSize = measurable.maxIntrinsicHeight(extent)
            if (rowWeight == 0.0F) {
                mainAxisSpace += mainAxisSize
            } else if (rowWeight > 0.0F) {
                totalWeight += rowWeight
                // Largest size per unit of weight among the weighted children.
                weightUnitSpace = Math.max(weightUnitSpace, Math.round(mainAxisSize / rowWeight))
            }
        }

        val weightedSpace = Math.round(weightUnitSpace * totalWeight)

        mainAxisSpace += weightedSpace

        mainAxisSpace += (measurables.size - 1) * crossAxisSpacing
        return mainAxisSpace
    }

    /**
     * Shares the extent's height among the children and returns the widest child's max intrinsic
     * width at its share; the gaps claim their height first, capped at extent.
     */
    public override fun maxIntrinsicWidth(scope: IntrinsicScope, measurables: List<IntrinsicSource>, extent: Int): Int {
        val verticalSpacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) return 0

        // The gaps between children take their part of the extent first.
        var occupiedSpace = Math.min((measurables.size - 1) * verticalSpacing, extent)
        // We measure the width for a given height in two steps:
        // First, we measure all fixed size children for their width given the available height.
        // The remaining height is then divided among the weighted children,
        // according to their weight.
        var width = 0
        var totalWeight = 0.0f

        // Fixed children claim height in index order, each taking the smaller of its max intrinsic
        // height and what is left. With non-negative heights, occupiedSpace therefore never passes
        // extent and remaining never goes below zero.
        for (index in measurables.indices) {
            val child = measurables[index]
            val cWeight = LayoutHelpers.weight(LayoutHelpers.parentData(child))
            if (cWeight == 0.0f) {
                // An unbounded extent stays Int.MAX_VALUE rather than having the occupied space
                // subtracted from it.
                val remaining = if (extent == Int.MAX_VALUE) Int.MAX_VALUE else extent - occupiedSpace
                val cHeight = Math.min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                occupiedSpace += cHeight
                width = Math.max(width, child.maxIntrinsicWidth(cHeight))
            } else if (cWeight > 0.0f) {
                totalWeight += cWeight
            }
        }

        // Height per unit of weight: 0 with no weighted children, unbounded when extent is
        // unbounded, otherwise leftover height over total weight. Example: extent 300, two gaps of
        // 10, a fixed child taking 100, weights 0.5 and 1.5: (300-120)/2=90, so the 1.5 child is
        // asked its width at 135.
        val targetSum = if (totalWeight == 0.0f) {
            0
        } else if (extent == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(extent - occupiedSpace, 0) / totalWeight)
        }

        for (index in measurables.indices) {
            val child = measurables[index]
            val cWeight = LayoutHelpers.weight(LayoutHelpers.parentData(child))
            if (cWeight > 0.0f) {
                // Unbounded stays unbounded, so Int.MAX_VALUE is never multiplied by a weight.
                val extent1 = if (targetSum != Int.MAX_VALUE) Math.round(targetSum * cWeight) else Int.MAX_VALUE
                width = Math.max(width, child.maxIntrinsicWidth(extent1))
            }
        }

        return width
    }

    /**
     * Runs the same two passes as maxIntrinsicWidth, but each child reports its min intrinsic
     * width at its share.
     */
    public override fun minIntrinsicWidth(scope: IntrinsicScope, measurables: List<IntrinsicSource>, extent: Int): Int {
        val verticalSpacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) return 0

        // The gaps between children take their part of the extent first.
        var occupiedSpace = Math.min((measurables.size - 1) * verticalSpacing, extent)

        // We measure the width for a given height in two steps:
        // First, we measure all fixed size children for their width given the available height.
        // The remaining height is then divided among the weighted children,
        // according to their weight.
        var width = 0
        var totalWeight = 0.0f

        for (index in measurables.indices) {
            val child = measurables[index]
            val cWeight = LayoutHelpers.weight(LayoutHelpers.parentData(child))
            if (cWeight == 0.0f) {
                val remaining = if (extent == Int.MAX_VALUE) Int.MAX_VALUE else extent - occupiedSpace
                // Shares still come from each fixed child's max intrinsic height, not its min.
                val cHeight = Math.min(child.maxIntrinsicHeight(Int.MAX_VALUE), remaining)
                occupiedSpace += cHeight
                width = Math.max(width, child.minIntrinsicWidth(cHeight))
            } else if (cWeight > 0.0f) {
                totalWeight += cWeight
            }
        }

        val targetSum = if (totalWeight == 0.0f) {
            0
        } else if (extent == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(Math.max(extent - occupiedSpace, 0) / totalWeight)
        }

        for (index in measurables.indices) {
            val child = measurables[index]
            val cWeight = LayoutHelpers.weight(LayoutHelpers.parentData(child))
            if (cWeight > 0.0f) {
                val extent1 = if (targetSum != Int.MAX_VALUE) Math.round(targetSum * cWeight) else Int.MAX_VALUE
                width = Math.max(width, child.minIntrinsicWidth(extent1))
            }
        }

        return width
    }

    /**
     * Mirrors maxIntrinsicHeight using min intrinsic heights at width extent. Example: a fixed
     * child of 10, a weight 0.5 child of 25, spacing 4: the unit is round(25/0.5)=50, the weighted
     * part round(50*0.5)=25, and the total 25+10+1*4=39.
     */
    public override fun minIntrinsicHeight(scope: IntrinsicScope, measurables: List<IntrinsicSource>, extent: Int): Int {
        val verticalSpacing = scope.roundToPx(verticalArrangement.spacing())
        if (measurables.isEmpty()) return 0

        var fixedSpace = 0
        var weightUnitSpace = 0
        var totalWeight = 0.0f

        for (index in measurables.indices) {
            val child = measurables[index]
            val cWeight = LayoutHelpers.weight(LayoutHelpers.parentData(child))
            val cHeight = child.minIntrinsicHeight(extent)
            if (cWeight == 0.0f) {
                fixedSpace += cHeight
            } else if (cWeight > 0.0f) {
                totalWeight += cWeight
                // Largest size per unit of weight among the weighted children.
                weightUnitSpace = Math.max(weightUnitSpace, Math.round(cHeight / cWeight))
            }
        }

        val weightedSpace = Math.round(weightUnitSpace * totalWeight) + fixedSpace
        return (measurables.size - 1) * verticalSpacing + weightedSpace
    }

    /**
     * Equal when arrangement and alignment are equal, the same two fields that hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false

        if (verticalArrangement != other.verticalArrangement) {
            return false
        }
        if (horizontalAlignment != other.horizontalAlignment) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        result = 31 * result + horizontalAlignment.hashCode()

        return result
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }
}
