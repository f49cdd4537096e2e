/*
 * Measures a flow layout that wraps items into lines, using the FlowLayoutPolicy it holds for
 * spacing, item and line limits, the overflow state and per-item size lambdas. Each intrinsic
 * method and measure collects content lists from its scope: the first list holds the items, and
 * the first entries of the second and third lists are treated as overflow indicators. Height
 * intrinsics delegate to the policy's crossAxisIntrinsicSize, max width takes the widest line, and
 * min width binary-searches a width. Measure breaks items into lines, measures each line and
 * stacks the lines with the policy's vertical arrangement. The policy's overflow object is shared
 * mutable state, written by each intrinsic method and by measure.
 */
package unnamed

import java.util.ArrayList
import java.util.NoSuchElementException

/**
 * Equality and hash use only policyState, so two instances that wrap equal policies compare equal.
 */
class MultiContentMeasurePolicyImpl(
    val policyState: FlowLayoutPolicy,
) : MultiMeasurePolicy {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiContentMeasurePolicyImpl) return false
        if (this.policyState != other.policyState) return false

        return true
    }

    override fun hashCode(): Int {
        return policyState.hashCode()
    }

    override fun toString(): String {
        return "MultiContentMeasurePolicyImpl(measurePolicy=$policyState)"
    }

    override fun minIntrinsicHeight(
        a2: IntrinsicScope,
        list: List<IntrinsicItem>,
        i: Int,
    ): Int {
        // Slot 0 of the collected lists holds the items, and slots 1 and 2 may each hold an
        // indicator; getOrNull and firstOrNull yield null when a slot is absent or empty.
        val vC = ContentLists.collect(a2)
        val nVGrid: FlowLayoutPolicy = this.policyState
        val fn1 = CollectionUtils.getOrNull(1, vC) as List<*>?
        val nM0 = if (fn1 != null) CollectionUtils.firstOrNull(fn1) as IntrinsicItem? else null
        val fn11 = CollectionUtils.getOrNull(2, vC) as List<*>?
        val nM02: IntrinsicItem? =
            if (fn11 != null) CollectionUtils.firstOrNull(fn11) as IntrinsicItem? else null
        // Height intrinsics pass i as the first argument of fromMaxSizes, while width intrinsics
        // pass it as the second, with a different flag.
        val pkValidatedMaxHeightOnly: Long = CommonUtils.fromMaxSizes(i, 0, 13)
        // Indicators are registered first, and the same overflow object is then passed to
        // crossAxisIntrinsicSize.
        nVGrid.overflow.setIndicators(nM0, nM02, pkValidatedMaxHeightOnly)
        val nN = CollectionUtils.firstOrNull(vC) as List<IntrinsicItem>?
        val nEmptyList: List<IntrinsicItem> = nN ?: EmptyItemList
        val nW0 = a2.roundToPx(nVGrid.mainAxisSpacing)
        val nW02 = a2.roundToPx(nVGrid.crossAxisArrangementSpacing)
        val nMaxLines: Int = nVGrid.maxLines
        // Delegates to the policy, passing i, both spacings rounded to pixels, the item and line
        // limits, and the overflow.
        return nVGrid.crossAxisIntrinsicSize(
            nEmptyList, i, nW0, nW02, nVGrid.maxItemsInMainAxis, nMaxLines, nVGrid.overflow,
        )
    }

    /**
     * Runs exactly the same steps and delegation as minIntrinsicHeight with the same arguments.
     */
    override fun maxIntrinsicHeight(
        a2: IntrinsicScope,
        list: List<IntrinsicItem>,
        i: Int,
    ): Int {
        val vC = ContentLists.collect(a2)
        val nVGrid: FlowLayoutPolicy = this.policyState
        val fn1 = CollectionUtils.getOrNull(1, vC) as List<*>?
        val nM0 = if (fn1 != null) CollectionUtils.firstOrNull(fn1) as IntrinsicItem? else null
        val fn11 = CollectionUtils.getOrNull(2, vC) as List<*>?
        val nM02: IntrinsicItem? =
            if (fn11 != null) CollectionUtils.firstOrNull(fn11) as IntrinsicItem? else null
        val pkValidatedMaxHeightOnly: Long = CommonUtils.fromMaxSizes(i, 0, 13)
        nVGrid.overflow.setIndicators(nM0, nM02, pkValidatedMaxHeightOnly)
        val nN = CollectionUtils.firstOrNull(vC) as List<IntrinsicItem>?
        val nEmptyList: List<IntrinsicItem> = nN ?: EmptyItemList
        val nW0 = a2.roundToPx(nVGrid.mainAxisSpacing)
        val nW02 = a2.roundToPx(nVGrid.crossAxisArrangementSpacing)
        val nMaxLines: Int = nVGrid.maxLines
        return nVGrid.crossAxisIntrinsicSize(
            nEmptyList, i, nW0, nW02, nVGrid.maxItemsInMainAxis, nMaxLines, nVGrid.overflow,
        )
    }

    /**
     * Uses maxMainAxisItemSize(item, index, i) for each item's size; an empty list returns 0.
     */
    override fun maxIntrinsicWidth(
        a2: IntrinsicScope,
        list: List<IntrinsicItem>,
        i: Int,
    ): Int {
        val vC = ContentLists.collect(a2)
        val nVGrid: FlowLayoutPolicy = this.policyState
        val fn1 = CollectionUtils.getOrNull(1, vC) as List<*>?
        val nM0 = if (fn1 != null) CollectionUtils.firstOrNull(fn1) as IntrinsicItem? else null
        val fn11 = CollectionUtils.getOrNull(2, vC) as List<*>?
        val nM02: IntrinsicItem? =
            if (fn11 != null) CollectionUtils.firstOrNull(fn11) as IntrinsicItem? else null
        val pkValidatedMaxHeightOnly: Long = CommonUtils.fromMaxSizes(0, i, 7)
        nVGrid.overflow.setIndicators(nM0, nM02, pkValidatedMaxHeightOnly)
        val nN = CollectionUtils.firstOrNull(vC) as List<IntrinsicItem>?
        val nEmptyList: List<IntrinsicItem> = nN ?: EmptyItemList
        val nW0 = a2.roundToPx(nVGrid.mainAxisSpacing)
        val nMaxMainAxisItemSize = nVGrid.maxMainAxisItemSize
        val crossAxisAlignment = FlowHelpers.crossAxisAlignment
        val size: Int = nEmptyList.size
        // Widest line when the items are broken after every maxItemsInMainAxis items.
        var maxLineSize = 0
        var lastBreak = 0
        var currentLineSize = 0
        var index = 0
        while (index < size) {
            // Each item size carries one trailing spacing, which is removed again when its line
            // closes.
            val itemSize: Int =
                ((nMaxMainAxisItemSize as TernaryFunction<Any?, Any?, Any?, Any?>)
                    .invoke(nEmptyList[index], index, i) as Number).toInt() + nW0
            val nextIndex = index + 1
            // A line closes after maxItemsInMainAxis items or at the last item. With sizes 10, 20,
            // 30, spacing 4 and two per line, the first line is 14 + 24 - 4 = 34 and the second is
            // 34 - 4 = 30, so 34 is returned.
            if (nextIndex - lastBreak != nVGrid.maxItemsInMainAxis && nextIndex != nEmptyList.size) {
                currentLineSize += itemSize
            } else {
                maxLineSize = Math.max(maxLineSize, currentLineSize + itemSize - nW0)
                // Setting lastBreak to nextIndex restarts the item count for the next line.
                currentLineSize = 0
                lastBreak = nextIndex
            }
            index = nextIndex
        }
        return maxLineSize
    }

    /**
     * Finds the smallest main-axis size at which the lines need at most cross size i and still
     * show at least iMin items; an empty item list returns 0.
     */
    override fun minIntrinsicWidth(
        a2: IntrinsicScope,
        list: List<IntrinsicItem>,
        i: Int,
    ): Int {
        var result = 0
        val vC = ContentLists.collect(a2)
        val nVGrid: FlowLayoutPolicy = this.policyState
        val fn1 = CollectionUtils.getOrNull(1, vC) as List<*>?
        val nM0 = if (fn1 != null) CollectionUtils.firstOrNull(fn1) as IntrinsicItem? else null
        val fn11 = CollectionUtils.getOrNull(2, vC) as List<*>?
        val nM02: IntrinsicItem? =
            if (fn11 != null) CollectionUtils.firstOrNull(fn11) as IntrinsicItem? else null
        val pkValidatedMaxHeightOnly: Long = CommonUtils.fromMaxSizes(0, i, 7)
        nVGrid.overflow.setIndicators(nM0, nM02, pkValidatedMaxHeightOnly)
        val nN = CollectionUtils.firstOrNull(vC) as List<IntrinsicItem>?
        val nEmptyList: List<IntrinsicItem> = nN ?: EmptyItemList
        val nW0 = a2.roundToPx(nVGrid.mainAxisSpacing)
        val nW02 = a2.roundToPx(nVGrid.crossAxisArrangementSpacing)
        val nMaxLines: Int = nVGrid.maxLines
        val nFlowMeasurePolicy: Int = nVGrid.maxItemsInMainAxis
        val bVar = nVGrid.overflow
        val nIntrinsicMainSize = nVGrid.intrinsicMainSize
        val nIntrinsicCrossSize = nVGrid.intrinsicCrossSize
        val crossAxisAlignment = FlowHelpers.crossAxisAlignment
        if (!nEmptyList.isEmpty()) {
            val size: Int = nEmptyList.size
            val iArr = IntArray(size)
            for (i3 in 0 until size) {
                iArr[i3] = 0
            }
            val size2: Int = nEmptyList.size
            val iArr2 = IntArray(size2)
            for (i4 in 0 until size2) {
                iArr2[i4] = 0
            }
            val size3: Int = nEmptyList.size
            for (i5 in 0 until size3) {
                val item = nEmptyList[i5]
                // Each item's main size is queried with i, and its cross size is then queried with
                // that main size, so both arrays stay aligned by item index.
                val nIntValue: Int =
                    ((nIntrinsicMainSize as TernaryFunction<Any?, Any?, Any?, Any?>)
                        .invoke(item, i5, i) as Number).toInt()
                iArr[i5] = nIntValue
                iArr2[i5] =
                    ((nIntrinsicCrossSize as TernaryFunction<Any?, Any?, Any?, Any?>)
                        .invoke(item, i5, nIntValue) as Number).toInt()
            }
            // Holds the total slots over all lines; it stays Integer.MAX_VALUE when either limit
            // is unbounded.
            var slotsPerLine: Int = Integer.MAX_VALUE
            if (nMaxLines != Integer.MAX_VALUE && nFlowMeasurePolicy != Integer.MAX_VALUE) {
                slotsPerLine = nFlowMeasurePolicy * nMaxLines
            }
            val size4: Int = nEmptyList.size
            val nExpandOrCollapseIndicator = FlowOverflow.Type.ExpandOrCollapseIndicator
            val requiredSlotsForAllSteps: Int
            val cON2 = bVar.type
            // One slot is reserved for an indicator when the items exceed the slots and the
            // overflow type is ExpandIndicator or ExpandOrCollapseIndicator.
            if (slotsPerLine < size4 && (cON2 == FlowOverflow.Type.ExpandIndicator || cON2 == nExpandOrCollapseIndicator)) {
                requiredSlotsForAllSteps = 1
            } else if (slotsPerLine < nEmptyList.size || nMaxLines < bVar.minCollapseLines || bVar.type != nExpandOrCollapseIndicator) {
                requiredSlotsForAllSteps = 0
            } else {
                requiredSlotsForAllSteps = 1
            }
            // iMin is the value that a candidate size's packed result must reach before that size
            // is accepted.
            val iMin: Int = Math.min(slotsPerLine - requiredSlotsForAllSteps, nEmptyList.size)
            var sumBy = 0
            for (i6 in 0 until size) {
                sumBy += iArr[i6]
            }
            // The upper bound puts every item on one line; with sizes 10, 20, 30 and spacing 4, it
            // is 60 + 8 = 68.
            var high: Int = (nEmptyList.size - 1) * nW0 + sumBy
            if (size2 == 0) {
                throw NoSuchElementException()
            }
            // crossSize starts at the tallest item's cross size; if that already equals i, the
            // search loop is skipped and high is returned.
            var crossSize = iArr2[0]
            val crossIterator = IntStepRange(1, size2 - 1, 1).iterator()
            while (crossIterator.hasMore) {
                val intValue3: Int = iArr2[crossIterator.nextInt()]
                if (crossSize < intValue3) {
                    crossSize = intValue3
                }
            }
            if (size == 0) {
                throw NoSuchElementException()
            }
            // The lower bound is the widest single item, 30 in the example.
            var low = iArr[0]
            val mainIterator = IntStepRange(1, size - 1, 1).iterator()
            while (mainIterator.hasMore) {
                val intValue5: Int = iArr[mainIterator.nextInt()]
                if (low < intValue5) {
                    low = intValue5
                }
            }
            // Binary search for the smallest main-axis size whose lines fit into the given cross-axis size.
            result = high
            while (low <= high && crossSize != i) {
                result = (low + high) / 2
                val packed: Long =
                    FlowHelpers.intrinsicLinesSize(
                        nEmptyList,
                        MainSizeLookup(iArr),
                        CrossSizeLookup(iArr2),
                        result,
                        nW0,
                        nW02,
                        nFlowMeasurePolicy,
                        nMaxLines,
                        bVar,
                    )
                // The packed result holds the lines' cross size in its upper 32 bits, and its
                // lower 32 bits hold the value compared with iMin.
                crossSize = (packed shr 32).toInt()
                // A candidate that fits lowers the upper bound, and one whose cross size equals i
                // is returned at once. A candidate that fails raises the lower bound, and low is
                // returned once it passes high.
                if (crossSize <= i && (packed and 0xffffffffL).toInt() >= iMin) {
                    if (crossSize >= i) {
                        return result
                    }
                    high = result - 1
                } else {
                    low = result + 1
                    if (low > high) {
                        return low
                    }
                }
            }
            return result
        }
        return result
    }

    /**
     * Measures items into lines from the horizontally oriented constraints j, then stacks the
     * lines along the cross axis.
     */
    override fun measure(
        a1: MeasureContext,
        list: List<Measurable2>,
        j: Long,
    ): ResultSource5 {
        val vC = ContentLists.collect(a1)
        val nVGrid: FlowLayoutPolicy = this.policyState
        val nMaxLines: Int = nVGrid.maxLines
        val nEmptyMap = EmptyEntryMap
        // A 0 by 0 layout results when maxLines or maxItemsInMainAxis is 0, when no content lists
        // exist, or when the max height is 0 and the overflow type is not Visible.
        if (nMaxLines != 0 && nVGrid.maxItemsInMainAxis != 0 && !vC.isEmpty()) {
            val maxHeight = ConstraintValues.maxHeight(j)
            val overflowState = nVGrid.overflow
            if (maxHeight != 0 || overflowState.type == FlowOverflow.Type.Visible) {
                val items = CollectionUtils.first(vC) as List<Measurable2>
                if (items.isEmpty()) {
                    // early return if nothing to measure
                    val nC0: ResultSource5 =
                        a1.layout(0, 0, nEmptyMap, NoOpSizeLambda)
                    return nC0
                }
                val firstIndicators = CollectionUtils.getOrNull(1, vC) as List<*>?
                val nM0: Measurable2? =
                    if (firstIndicators != null) CollectionUtils.firstOrNull(firstIndicators) as Measurable2? else null
                val secondIndicators = CollectionUtils.getOrNull(2, vC) as List<*>?
                val nM02: Measurable2? =
                    if (secondIndicators != null) CollectionUtils.firstOrNull(secondIndicators) as Measurable2? else null
                items.size
                val horizontal = AxisOrientation.Horizontal
                // Both indicators are measured with the same constraints derived from j, and each
                // is then stored on the overflow state.
                val indicatorConstraints: Long =
                    OrientedConstraints.toConstraints(
                        OrientedConstraints.copyMasked(10, OrientedConstraints.of(j, horizontal)),
                        horizontal,
                    )
                if (nM0 != null) {
                    FlowHelpers.measureItem(nM0, nVGrid, indicatorConstraints, FirstIndicatorCallback(overflowState, nVGrid))
                    overflowState.firstIndicator = nM0
                }
                if (nM02 != null) {
                    FlowHelpers.measureItem(nM02, nVGrid, indicatorConstraints, IndicatorSizeCallback(overflowState, 1, nVGrid))
                    overflowState.secondIndicator = nM02
                }
                val iterator = items.iterator()
                val orientedConstraints: Long = OrientedConstraints.of(j, horizontal)
                val crossAxisAlignment = FlowHelpers.crossAxisAlignment
                // Collects one measured result per line; the list is later handed to
                // LinesPlacement.
                val lineResults = GrowableArray(arrayOfNulls<ResultSource5>(16))
                // mainAxisMax is the main-axis space still free on the current line; each item
                // lowers it, and a line break restores it.
                var mainAxisMax = ConstraintValues.maxWidth(orientedConstraints)
                var mainAxisSize = ConstraintValues.minWidth(orientedConstraints)
                val crossAxisMax = ConstraintValues.maxHeight(orientedConstraints)
                val emptyPlaceables = IntKeyMaps.EMPTY
                val placeables = IntKeyMap<ItemPlaceable?>()
                val measurables = ArrayList<Measurable2>()
                // Both spacings are rounded up to whole pixels.
                val spacing = Math.ceil(a1.toPx(nVGrid.mainAxisSpacing).toDouble()).toFloat().toInt()
                val crossSpacing = Math.ceil(a1.toPx(nVGrid.crossAxisArrangementSpacing).toDouble()).toFloat().toInt()
                val lineConstraints: Long = CommonUtils.fromBounds(0, mainAxisMax, 0, crossAxisMax)
                val itemConstraints: Long =
                    OrientedConstraints.toConstraints(OrientedConstraints.copyMasked(14, lineConstraints), horizontal)
                val placeableRef = ValueRef<ItemPlaceable?>()
                val lineInfo: LineInfo?
                if (iterator is ContextualItemIterator) {
                    a1.toDp(mainAxisMax)
                    a1.toDp(crossAxisMax)
                    lineInfo = LineInfo(13)
                } else {
                    lineInfo = null
                }
                var measurable: Measurable2? =
                    if (!iterator.hasNext()) null else FlowHelpers.nextMeasurable(iterator, lineInfo)
                // The first item is measured before the loop so wrapInfo can judge it; unlike
                // later items, its main size carries no spacing.
                val firstSize: IntPair? =
                    if (measurable != null) {
                        IntPair(FlowHelpers.measureItem(measurable, nVGrid, itemConstraints, RefStoreCallback(1, placeableRef)))
                    } else {
                        null
                    }
                // Sizes are packed as (main axis shl 32) or cross axis.
                var itemMainSize: Int? = if (firstSize != null) (firstSize.packed shr 32).toInt() else null
                var itemCrossSize: Int? = if (firstSize != null) (firstSize.packed and 0xffffffffL).toInt() else null
                val lineEnds = IntArrayList()
                val lineCrossSizes = IntArrayList()
                val maxLines = nVGrid.maxLines
                val maxItems = nVGrid.maxItemsInMainAxis
                val lineOverflow = nVGrid.overflow
                val builder = LineBuilder(maxItems, lineOverflow, orientedConstraints, maxLines, spacing, crossSpacing)
                // If wrapInfo already reports isLastInContainer, the loop body never runs, and
                // only ellipsisInfo can add content.
                var wrapInfo =
                    builder.wrapInfo(iterator.hasNext(), 0, IntPair.pack(mainAxisMax, crossAxisMax), firstSize, 0, 0, 0, false, false)
                var ellipsisInfo =
                    if (wrapInfo.isLastInContainer) {
                        builder.ellipsisInfo(wrapInfo, firstSize != null, -1, 0, mainAxisMax, 0)
                    } else {
                        null
                    }
                var crossAxisLeft = crossAxisMax
                var index = 0
                var lineMainSize = 0
                var lineStart = 0
                var crossUsed = 0
                var lineIndex = 0
                var lineMainMax = mainAxisMax
                var lineCrossMax = 0
                // Break the items into lines, measuring each one as it is reached.
                while (!wrapInfo.isLastInContainer && measurable != null) {
                    val intValue = itemMainSize!!
                    lineCrossMax = Math.max(lineCrossMax, itemCrossSize!!)
                    mainAxisMax -= intValue
                    lineMainSize += intValue
                    val nextIndex = index + 1
                    measurables.add(measurable)
                    // The value in placeableRef for this item is stored under its index, and the
                    // ref is reset to null before the next item is measured.
                    placeables.put(index, placeableRef.value)
                    val itemsInLine = nextIndex - lineStart
                    val fitsMoreItems = itemsInLine < maxItems
                    if (lineInfo != null) {
                        val mainLeft: Int
                        if (fitsMoreItems) {
                            var left = mainAxisMax - spacing
                            if (left < 0) {
                                left = 0
                            }
                            mainLeft = left
                        } else {
                            mainLeft = lineMainMax
                        }
                        a1.toDp(mainLeft)
                        val crossLeft: Int
                        if (fitsMoreItems) {
                            crossLeft = crossAxisLeft
                        } else {
                            var left = crossAxisLeft - lineCrossMax - crossSpacing
                            if (left < 0) {
                                left = 0
                            }
                            crossLeft = left
                        }
                        a1.toDp(crossLeft)
                    }
                    measurable = if (!iterator.hasNext()) null else FlowHelpers.nextMeasurable(iterator, lineInfo)
                    placeableRef.value = null
                    val nextSize: IntPair? =
                        if (measurable != null) {
                            IntPair(FlowHelpers.measureItem(measurable, nVGrid, itemConstraints, RefAssignCallback(0, placeableRef)))
                        } else {
                            null
                        }
                    // Later items' main sizes include the spacing before them; on a line break
                    // that spacing is subtracted again, because the item starts the new line.
                    itemMainSize = if (nextSize != null) (nextSize.packed shr 32).toInt() + spacing else null
                    itemCrossSize = if (nextSize != null) (nextSize.packed and 0xffffffffL).toInt() else null
                    val hasNext = iterator.hasNext()
                    val remaining = IntPair.pack(mainAxisMax, crossAxisLeft)
                    val nextItemSize: IntPair? =
                        if (nextSize == null) {
                            null
                        } else {
                            IntPair(IntPair.pack(itemMainSize!!, itemCrossSize!!))
                        }
                    wrapInfo = builder.wrapInfo(hasNext, itemsInLine, remaining, nextItemSize, lineIndex, crossUsed, lineCrossMax, false, false)
                    // On a break, the main size so far is capped at the line's maximum, and the
                    // line's cross size and exclusive end index are recorded. The cross-axis
                    // budget then shrinks: with crossAxisMax 100, line cross 20, crossSpacing 8
                    // and crossUsed 0, crossAxisLeft becomes 72 and crossUsed becomes 28.
                    if (wrapInfo.breaksLine) {
                        mainAxisSize = Math.min(Math.max(mainAxisSize, lineMainSize), lineMainMax)
                        val crossWithLine = crossUsed + lineCrossMax
                        ellipsisInfo = builder.ellipsisInfo(wrapInfo, nextSize != null, lineIndex, crossWithLine, mainAxisMax, itemsInLine)
                        lineCrossSizes.add(lineCrossMax)
                        crossAxisLeft = crossAxisMax - crossWithLine - crossSpacing
                        lineEnds.add(nextIndex)
                        itemMainSize = if (itemMainSize != null) itemMainSize - spacing else null
                        lineIndex++
                        lineStart = nextIndex
                        mainAxisMax = lineMainMax
                        crossUsed = crossWithLine + crossSpacing
                        lineMainSize = 0
                        lineMainMax = mainAxisMax
                        lineCrossMax = 0
                    }
                    index = nextIndex
                }
                // The ellipsis item is appended after the regular items with its own placeable and
                // either joins the last line or opens a new one.
                if (ellipsisInfo != null) {
                    measurables.add(ellipsisInfo.measurable)
                    placeables.put(measurables.size - 1, ellipsisInfo.placeable)
                    val lastLine = lineEnds.size - 1
                    val onLastLine = ellipsisInfo.onLastLine
                    val ellipsisSize = ellipsisInfo.size
                    if (onLastLine) {
                        // Joining the last line can raise that line's cross size to the ellipsis
                        // cross size, which is the lower 32 bits of its packed size, and moves the
                        // line's end index one further.
                        lineCrossSizes.set(lastLine, Math.max(lineCrossSizes.get(lastLine), (ellipsisSize and 0xffffffffL).toInt()))
                        val lineCount = lineEnds.size
                        if (lineCount == 0) {
                            throw NoSuchElementException("IntList is empty.")
                        }
                        lineEnds.set(lastLine, lineEnds.content[lineCount - 1] + 1)
                    } else {
                        // Otherwise the ellipsis forms its own line, ending one index past the
                        // previous line.
                        lineCrossSizes.add((0xffffffffL and ellipsisSize).toInt())
                        val lineCount = lineEnds.size
                        if (lineCount == 0) {
                            throw NoSuchElementException("IntList is empty.")
                        }
                        lineEnds.add(lineEnds.content[lineCount - 1] + 1)
                    }
                }
                val measurableCount = measurables.size
                // Indices without a stored placeable stay null in the array passed to the line
                // measurer.
                val placeableArray = arrayOfNulls<ItemPlaceable>(measurableCount)
                for (k in 0 until measurableCount) {
                    placeableArray[k] = placeables.get(k)
                }
                val positionCount = lineEnds.size
                val linePositions = IntArray(positionCount)
                for (k in 0 until positionCount) {
                    linePositions[k] = 0
                }
                val sizeCount = lineEnds.size
                val lineSizes = IntArray(sizeCount)
                for (k in 0 until sizeCount) {
                    lineSizes[k] = 0
                }
                val ends = lineEnds.content
                val lineCount = lineEnds.size
                var line = 0
                var startIndex = 0
                var crossSizeSum = 0
                // Each line covers the measurables from the previous end index up to its own end,
                // exclusive. The measured width can widen mainAxisSize, and the height becomes the
                // line's cross size.
                while (line < lineCount) {
                    val endIndex = ends[line]
                    val lineCrossSize = lineCrossSizes.get(line)
                    val qm: ResultSource5 =
                        LineMeasurer.measureLine(
                            nVGrid,
                            mainAxisSize,
                            ConstraintValues.minHeight(lineConstraints),
                            ConstraintValues.maxWidth(lineConstraints),
                            lineCrossSize,
                            spacing,
                            a1,
                            measurables,
                            placeableArray,
                            startIndex,
                            endIndex,
                            linePositions,
                            line,
                        )
                    val lineWidth = qm.width()
                    lineSizes[line] = qm.height()
                    crossSizeSum += lineSizes[line]
                    mainAxisSize = Math.max(mainAxisSize, lineWidth)
                    lineResults.add(qm)
                    line++
                    startIndex = endIndex
                }
                // With no lines, both the main and the cross size are reset to 0.
                if (lineResults.isEmpty()) {
                    mainAxisSize = 0
                    crossSizeSum = 0
                }
                val arrangement = nVGrid.verticalArrangement
                val arrangementSpacing = a1.roundToPx(arrangement.spacing())
                // The total cross size is the sum of line heights plus arrangement spacing between
                // lines, clamped to the height constraints; heights 20 and 30 with spacing 8 give
                // 58.
                val totalCrossSize =
                    RangeUtils.coerceIn(
                        (lineResults.size - 1) * arrangementSpacing + crossSizeSum,
                        ConstraintValues.minHeight(orientedConstraints),
                        ConstraintValues.maxHeight(orientedConstraints),
                    )
                // linePositions, zeroed earlier and also passed to measureLine, is handed to
                // arrange together with the line sizes.
                arrangement.arrange(a1, totalCrossSize, lineSizes, linePositions)
                // The width is mainAxisSize clamped to the constraints' width range, and
                // LinesPlacement places the collected line results.
                val result: ResultSource5 =
                    a1.layout(
                        RangeUtils.coerceIn(
                            mainAxisSize,
                            ConstraintValues.minWidth(orientedConstraints),
                            ConstraintValues.maxWidth(orientedConstraints),
                        ),
                        totalCrossSize,
                        nEmptyMap,
                        LinesPlacement(lineResults),
                    )
                return result
            }
        }
        val nC02: ResultSource5 =
            a1.layout(0, 0, nEmptyMap, NoOpSpacingLambda)
        return nC02
    }
}
