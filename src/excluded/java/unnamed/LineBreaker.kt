/*
 * Decides whether a packed startLine size needs a break inside packed constraints, then turns that
 * decision into an optional overflow candidate. findBreak tests startLine against the remaining
 * space of the current line. If it fits, findBreak looks ahead at the next size from
 * config.sizeFor; if it does not, it retries startLine on a fresh line by recursing with index 0.
 * Recursive calls set completed or parentCompleted, and an index-0 call never takes the retry
 * path, so recursion is at most three calls deep. buildCandidate consumes a complete BreakResult
 * and picks the primary or secondary segment from config.
 */
package unnamed

class LineBreaker(
    private val maxLines: Int,
    private val config: BreakConfig,
    private val lineSpan: Long,
    private val maxDepth: Int,
    private val leadingOffset: Int,
    private val trailingOffset: Int,
) {
    /**
     * found and complete are equal on every return except the fresh-line retry, which reports
     * found even when the retry itself is incomplete.
     */
    class BreakResult(val found: Boolean, val complete: Boolean)

    /**
     * position holds the packed size taken from config; fits defaults to true and is reset by
     * buildCandidate right after construction.
     */
    class Candidate(
        val segment: Segment,
        val constraints: ER1?,
        val position: Long,
    ) {
        var fits: Boolean = true
    }

    fun buildCandidate(
        result: BreakResult,
        isPrimary: Boolean,
        index: Int,
        lineIndex: Int,
        lineCount: Int,
        child: Int,
    ): Candidate? {
        // A result whose complete flag is false never yields a candidate, whatever the mode.
        if (!result.complete) return null
        // Only the last two overflow modes produce a candidate
        val candidate = when (config.mode.ordinal) {
            0, 1 -> null
            2, 3 -> {
                val (segment, position, constraints) =
                    if (isPrimary) {
                        Triple(
                            config.primarySegment,
                            config.primarySize,
                            config.primaryConstraints
                        )
                    } else if (index >= config.minLineCount - 1 && lineIndex >= config.minCrossExtent) {
                        Triple(
                            config.secondarySegment,
                            config.secondarySize,
                            config.secondaryConstraints
                        )
                    } else {
                        Triple(
                            null,
                            null,
                            null
                        )
                    }
                // A segment that comes without a size throws NullPointerException at position!!.
                if (segment != null) {
                    Candidate(
                        segment,
                        constraints,
                        position!!.packed
                    )
                } else {
                    null
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return candidate?.apply {
            // Example: index 2, child 1, lineCount 5 and a position with high half 6 give 5 − 6 <
            // 0, so fits is false; with child 0 only a negative index clears fits.
            fits =
                !(index < 0 || (child != 0 && (lineCount - (position shr 32).toInt() < 0 || child >= maxLines)))
        }
    }

    /**
     * constraints and startLine pack main size in the high half and cross size in the low half;
     * lineCount counts the lines entered so far and is capped by maxDepth.
     */
    fun findBreak(
        isPrimary: Boolean,
        index: Int,
        constraints: Long,
        startLine: PackedIntPair2?,
        lineCount: Int,
        crossOffset: Int,
        child: Int,
        completed: Boolean,
        parentCompleted: Boolean,
    ): BreakResult {
        // componentLineCount is used only by the fresh-line retry below.
        val componentLineCount = crossOffset + child
        // With nothing to place, the result is found and complete.
        if (startLine == null) {
            return BreakResult(found = true, complete = true)
        }
        // Both values are packed as (high 32 bits, low 32 bits)
        val size = startLine.packed
        // Visible mode skips both the maxDepth cap and the cross-axis check; otherwise, for
        // example, constraints low 50 and size low 60 give −10 and fall through to the final
        // return.
        if (config.mode == OverflowSpec.Mode.Visible ||
            (lineCount < maxDepth && (constraints and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt() >= 0)
        ) {
            // Index 0 always passes, so the first entry on a line is accepted even when it is
            // wider than the main budget.
            if (index == 0 || (index < maxLines && (constraints shr 32).toInt() - (size shr 32).toInt() >= 0)) {
                val crossSize = (size and 0xffffffffL).toInt()
                val nextCrossOffset = maxOf(child, crossSize) + crossOffset
                // The lookahead is skipped when parentCompleted is set, so that call can never
                // recurse.
                val nextLine = if (parentCompleted) null else config.sizeFor(lineCount, nextCrossOffset, isPrimary)
                if (nextLine != null && (index + 1 >= maxLines ||
                        (constraints shr 32).toInt() - (size shr 32).toInt() - leadingOffset -
                        (nextLine.packed shr 32).toInt() < 0)
                ) {
                    if (parentCompleted) {
                        return BreakResult(found = true, complete = true)
                    }
                    // The next line is checked on a fresh main budget, maxWidth(lineSpan), with
                    // the cross budget reduced by trailingOffset and the larger of child and
                    // crossSize.
                    val nextResult =
                        findBreak(
                            false,
                            0,
                            PackedIntPair2.pack(
                                PackedConstraints.maxWidth(lineSpan),
                                (constraints and 0xffffffffL).toInt() - trailingOffset - maxOf(child, crossSize)
                            ),
                            nextLine,
                            lineCount + 1,
                            nextCrossOffset,
                            0,
                            completed = true,
                            parentCompleted = true
                        )
                    return BreakResult(found = nextResult.complete, complete = nextResult.complete)
                }
                // Reached when startLine fits and either there is no next line or it fits too, so
                // no break is reported.
                return BreakResult(found = false, complete = false)
            }
            // A caller that has already completed just reports the overflow, without retrying.
            if (completed) {
                return BreakResult(found = true, complete = true)
            }
            // For the retry, startLine keeps its cross size, its main size loses leadingOffset,
            // and the cross budget shrinks by trailingOffset and child.
            val branchConstraints = PackedIntPair2.pack(
                PackedConstraints.maxWidth(lineSpan),
                (constraints and 0xffffffffL).toInt() - trailingOffset - child
            )
            val newConstraints = PackedIntPair2.pack(
                (size shr 32).toInt() - leadingOffset,
                (0xffffffffL and size).toInt()
            )
            val lineConstraintsResult =
                findBreak(
                    isPrimary,
                    0,
                    branchConstraints,
                    PackedIntPair2(newConstraints),
                    lineCount + 1,
                    componentLineCount,
                    0,
                    completed = true,
                    parentCompleted = false
                )
            return BreakResult(found = true, complete = lineConstraintsResult.complete)
        }
        // Cross-axis overflow or reaching maxDepth ends the search as found and complete.
        return BreakResult(found = true, complete = true)
    }
}
