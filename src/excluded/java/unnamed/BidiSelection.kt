package unnamed

import android.graphics.RectF
import android.text.Layout
import java.text.Bidi

public object BidiSelection {

    /**
     * Finds, within the given line, the start or end offset of the first segment whose bounds
     * are accepted by [inclusionStrategy] for [rect].
     *
     * @param lineLayout provides the horizontal bounds of each character of the line
     * @param lines The [Layout] holding the line
     * @param runLayout provides the bidi runs of the line
     * @param lineIndex The line in which to search
     * @param rect the bounds where to search for the segment
     * @param selectionDelegator finds the segment boundaries
     * @param inclusionStrategy tells whether the bounds of a segment are included in [rect]
     * @param findStart whether to search for a segment start, going through the runs forwards,
     * or for a segment end, going through them backwards
     *
     * @return the offset found, or -1 if no segment matches
     */
    @JvmStatic
    public fun findCharOffset(
        lineLayout: LineLayout,
        lines: Layout,
        runLayout: BidiLayout,
        lineIndex: Int,
        rect: RectF,
        selectionDelegator: LineOffsetMapper,
        inclusionStrategy: (RectF, RectF) -> Boolean,
        findStart: Boolean,
    ): Int {
        val top: Int = lines.getLineTop(lineIndex)
        val bot: Int = lines.getLineBottom(lineIndex)
        val lineStart: Int = lines.getLineStart(lineIndex)
        val lineEnd: Int = lines.getLineEnd(lineIndex)
        // An empty line has no characters to measure, so it returns -1 before any array is sized.
        if (lineStart == lineEnd) {
            return -1 // not valid for empty lines
        }

        // get the (horizontal) bounds for each char within the line
        val fs = FloatArray((lineEnd - lineStart) * 2)
        val visualLayout = lineLayout.layout
        var charIndex = visualLayout.getLineStart(lineIndex)
        val visualLineEnd = lineLayout.getLineEnd(lineIndex)
        // fs holds two floats per character of the line: the left edge at an even index and the
        // right edge at the next odd one. The visual line must fit into the size taken from lines,
        // or this throws.
        if (fs.size < (visualLineEnd - charIndex) * 2) {
            throw IllegalArgumentException(
                "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2"
            )
        }
        val positions = HorizontalPositions(lineLayout)
        val isLtrParagraph = visualLayout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT
        var boundsIndex = 0
        while (charIndex < visualLineEnd) {
            val isRtlChar = visualLayout.isRtlCharAt(charIndex)
            val charLeft: Float
            val charRight: Float
            // The four branches choose which of the two looked-up edges becomes left and which
            // becomes right. The choice depends on the character's own direction and the paragraph
            // direction.
            if (isLtrParagraph && !isRtlChar) {
                charLeft = positions.getHorizontal(false, charIndex, false, true)
                charRight = positions.getHorizontal(true, charIndex + 1, true, true)
            } else if (isLtrParagraph && isRtlChar) {
                charRight = positions.getHorizontal(false, charIndex, false, false)
                charLeft = positions.getHorizontal(true, charIndex + 1, true, false)
            } else if (isRtlChar) {
                charRight = positions.getHorizontal(false, charIndex, false, true)
                charLeft = positions.getHorizontal(true, charIndex + 1, true, true)
            } else {
                charLeft = positions.getHorizontal(false, charIndex, false, false)
                charRight = positions.getHorizontal(true, charIndex + 1, true, false)
            }
            // For example, with lineStart 0, character 3 writes its left edge to fs[6] and its
            // right edge to fs[7].
            fs[boundsIndex] = charLeft
            fs[boundsIndex + 1] = charRight
            boundsIndex += 2
            charIndex++
        }

        val runsLayout = runLayout.layout
        val runsLineStart: Int = runsLayout.getLineStart(lineIndex)
        val runsLineEnd: Int = runsLayout.getLineEnd(lineIndex)
        val runIndexAtStart: Int = runLayout.findRunIndex(runsLineStart, false)
        val runStart: Int = runLayout.runStart(runIndexAtStart)
        // to be able to order segment, that is, when characters have different directionality
        // within the same line, first the bidi object for the given segment is retrieved
        val bidi: Bidi? = runLayout.bidiFor(runIndexAtStart)
        // createLineBidi takes offsets relative to the run's start, hence the subtraction of
        // runStart. The run offsets it reports are moved back to text offsets by adding
        // runsLineStart.
        val lineBidi: Bidi? = bidi?.createLineBidi(runsLineStart - runStart, runsLineEnd - runStart)
        // if there is no bidi object, create one array with the only segment for the whole line
        val runs: Array<BidiLayout.BidiRun> = if (lineBidi != null) {
            // An odd embedding level marks a right-to-left run.
            Array(lineBidi.runCount) { i ->
                BidiLayout.BidiRun(
                    lineBidi.getRunStart(i) + runsLineStart,
                    lineBidi.getRunLimit(i) + runsLineStart,
                    lineBidi.getRunLevel(i) % 2 == 1,
                )
            }
        } else {
            // With no Bidi, the whole line is one run, and its direction comes from its first
            // character.
            arrayOf(BidiLayout.BidiRun(runsLineStart, runsLineEnd, runsLayout.isRtlCharAt(runsLineStart)))
        }

        // enumerate the same array of segments following the provided order
        val runsIndices = if (findStart) runs.indices else runs.indices.reversed()

        for (runIndex: Int in runsIndices) {
            val r = runs[runIndex]

            val isCharRtl = r.rtl
            var rstart: Int = r.start
            var rend: Int = r.end

            // In a right-to-left run the leftmost character is the last one (rend - 1) and the
            // rightmost is rstart. fs indexing assumes every run lies within lineStart until
            // lineEnd.
            val left = if (isCharRtl) fs[(rend - 1 - lineStart) * 2] else fs[(rstart - lineStart) * 2]
            val right = if (isCharRtl) getCharBottom(rstart, lineStart, fs) else getCharBottom(rend - 1, lineStart, fs)

            var result = -1

            // skip segments that are not in the selection area
            if (right < rect.left || left > rect.right) {
                continue
            }

            if (findStart) {
                // if the entire segment is within the selection area, we can skip the bisect
                val index = if ((!isCharRtl && rect.left <= left) || (isCharRtl && rect.right >= right)) {
                    rstart
                } else {
                    // bisect to find the first character in the segment that is within the
                    // selection area
                    var pos0 = rstart
                    var pos1 = rend
                    // The bisection compares left edges only. Example: a left-to-right run from 10
                    // to 20 with lineStart 0, 10 px per character starting at 0, and rect.left 35
                    // ends with pos0 = 13, whose left edge is 30.
                    while (pos1 - pos0 > 1) {
                        val mid = (pos0 + pos1) / 2
                        val charBounds = fs[(mid - lineStart) * 2]
                        if ((!isCharRtl && charBounds > rect.left) || (isCharRtl && charBounds < rect.right)) {
                            pos1 = mid
                        } else {
                            pos0 = mid
                        }
                    }
                    if (isCharRtl) pos1 else pos0
                }

                // find the closest segment boundary
                var offset = selectionDelegator.nextEndBoundary(index)
                if (offset != -1) {
                    val segmentStart = selectionDelegator.previousStartBoundary(offset)
                    // The segment overlaps the run only if it starts before rend.
                    if (segmentStart < rend) {
                        // keep the segment within the run
                        if (segmentStart >= rstart) rstart = segmentStart
                        if (offset > rend) offset = rend
                        // The vertical extent is the whole line. Only left and right are
                        // recomputed for each segment.
                        val carea = RectF(0f, top.toFloat(), 0f, bot.toFloat())
                        while (true) {
                            carea.left = if (isCharRtl) {
                                fs[(offset - 1 - lineStart) * 2]
                            } else {
                                fs[(rstart - lineStart) * 2]
                            }
                            carea.right = if (isCharRtl) {
                                getCharBottom(rstart, lineStart, fs)
                            } else {
                                // The pre-decrement turns the exclusive segment end into its last
                                // character. offset is set again at the bottom of the loop before
                                // its next use.
                                getCharBottom(--offset, lineStart, fs)
                            }

                            // found the boundary we are looking for
                            if (inclusionStrategy(carea, rect)) {
                                // For a start search the result is the segment start.
                                result = rstart
                                break
                            }
                            // move forward to the next segment of the run
                            rstart = selectionDelegator.nextStartBoundary(rstart)
                            // Running out of boundaries or reaching the run end ends the search in
                            // this run.
                            if (rstart == -1 || rstart >= rend) {
                                break
                            }
                            offset = selectionDelegator.nextEndBoundary(rstart)
                            if (offset > rend) offset = rend
                        }
                    }
                }
            } else {
                // if the entire segment is within the selection area, we can skip the bisect
                val index = if ((!isCharRtl && rect.right >= right) || (isCharRtl && rect.left <= left)) {
                    // rend is exclusive.
                    rend - 1 // last character
                } else {
                    // bisect to find the last character in the segment that is within the
                    // selection area
                    var pos0 = rstart
                    var pos1 = rend
                    while (pos1 - pos0 > 1) {
                        val mid = (pos0 + pos1) / 2
                        val charBounds = fs[(mid - lineStart) * 2]
                        if ((!isCharRtl && charBounds > rect.right) || (isCharRtl && charBounds < rect.left)) {
                            pos1 = mid
                        } else {
                            pos0 = mid
                        }
                    }
                    if (isCharRtl) pos1 else pos0
                }

                // find the closest segment boundary
                var offset = selectionDelegator.previousStartBoundary(index + 1)
                if (offset != -1) {
                    val segmentEnd = selectionDelegator.nextEndBoundary(offset)
                    if (segmentEnd > rstart) {
                        // keep the segment within the run
                        if (offset < rstart) offset = rstart
                        if (segmentEnd <= rend) rend = segmentEnd
                        val carea = RectF(0f, top.toFloat(), 0f, bot.toFloat())
                        while (true) {
                            carea.left = if (isCharRtl) {
                                fs[(rend - 1 - lineStart) * 2]
                            } else {
                                fs[(offset - lineStart) * 2]
                            }
                            carea.right = if (isCharRtl) {
                                getCharBottom(offset, lineStart, fs)
                            } else {
                                getCharBottom(rend - 1, lineStart, fs)
                            }

                            // found the boundary we are looking for
                            if (inclusionStrategy(carea, rect)) {
                                // For an end search the result is the exclusive segment end.
                                result = rend
                                break
                            }
                            // move backwards to the previous segment of the run
                            rend = selectionDelegator.previousEndBoundary(rend)
                            if (rend == -1 || rend <= rstart) {
                                break
                            }
                            offset = selectionDelegator.previousStartBoundary(rend)
                            if (offset < rstart) offset = rstart
                        }
                    }
                }
            }

            if (result >= 0) {
                return result
            }

            if (runIndex == runsIndices.last) break
        }

        return -1
    }

    /**
     * Despite the name, this reads the right edge stored at the odd index.
     */
    @JvmStatic
    public fun getCharBottom(charIndex: Int, lineStart: Int, fs: FloatArray): Float {
        return fs[(charIndex - lineStart) * 2 + 1]
    }
}
