/*
 * A no-argument function whose kind selects one of three jobs and casts the untyped receiver and
 * argument to the types that job expects. Kind 0 applies the argument to a derived state's value
 * and notifies contributors. Kind 1 computes a packed point for a dragged text-selection handle.
 * Any other kind hashes the argument string into the receiver's integer range. A receiver or
 * argument of the wrong type fails with ClassCastException.
 */
package unnamed

import java.security.MessageDigest

class DispatchLambda(
    private val receiver: Any?,
    private val kind: Int,
    private val argument: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // The adjusted value is stored, and update(null) runs, only when adjust yields a number;
        // notifyContributors runs either way, and the branch returns Unit.
        0 -> with(receiver as DerivedState<Any?>) {
            val holder = holder
            givenValue().adjust(argument).let { adjusted ->
                if (!adjusted.isNaN()) {
                    holder.set(adjusted, 0f)
                    update(null)
                }
            }
            notifyContributors(argument)
            Unit
        }
        1 -> with(receiver as TextHandles) {
            // The argument wraps a packed size whose high half later sets the snapping threshold.
            val size = ((argument as ValueHolder<*>).value as PackedIntSize).packedValue
            val dragPosition = currentDragPosition()
            // Packed offset whose two halves are both NaN, meaning "no position"
            var result = 9205357640488583168L
            // A missing drag position, empty text, no dragged handle or no layout result leaves
            // result at the no-position value.
            if (dragPosition != null) {
                val styledText = layoutState?.delegate?.text
                if (styledText != null && styledText.text.length != 0) {
                    val handle = draggingHandle.value as HandleType?
                    if (handle != null) {
                        val rawOffset = when (handle) {
                            // Cursor and SelectionStart read the high half of the packed selection
                            // range; SelectionEnd reads the low half.
                            HandleType.Cursor, HandleType.SelectionStart -> selection().packedRange shr 32
                            HandleType.SelectionEnd -> selection().packedRange and 0xffffffffL
                        }.toInt()
                        val layoutResult = layoutState?.layoutResult()
                        if (layoutResult != null) {
                            val currentText = layoutState?.delegate?.text
                            if (currentText != null) {
                                // Mapping into the transformed text and clamping to 0..length
                                // keeps the offset passed to lineForOffset inside the text.
                                val transformedOffset = MathUtils.clampInt(
                                    offsetMapping.originalToTransformed(rawOffset),
                                    0,
                                    currentText.text.length
                                )
                                val x = PointOffset.xOf(layoutResult.toLocalPosition(dragPosition.packed))
                                val paragraphs = layoutResult.paragraphs
                                val line = paragraphs.lineForOffset(transformedOffset)
                                val left = paragraphs.lineLeft(line)
                                val right = paragraphs.lineRight(line)
                                // Using min and max makes the clamp work whichever of lineLeft and
                                // lineRight is larger.
                                val clampedX = MathUtils.clampFloat(x, Math.min(left, right), Math.max(left, right))
                                // Snap to the line unless the pointer moved more than half the width away
                                if (PackedIntSize.areEqual(size, 0L) ||
                                    !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                ) {
                                    val lines = paragraphs.lines
                                    val top = lines.lineTop(line)
                                    // y is the line's vertical midpoint; for example, top 50 and
                                    // bottom 70 give 60.
                                    result = Offsets.pack(clampedX, (lines.lineBottom(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
            }
            PointOffset(result)
        }
        else -> {
            val range = receiver as uZ0
            // An empty range fails require with IllegalArgumentException before any hashing.
            require(!range.isEmpty())
            val digest = MessageDigest.getInstance(DigestAlgorithm.PRIMARY.algorithmName())
            val hash = digest.digest((argument as String).toByteArray(Charsets.UTF_8))
            // Maps the hash onto a value inside the range
            var sum = 0
            // Bytes are signed, so sum can be negative, yet floorMod still returns 0..size−1; for
            // example, range 10..14 has size 5, a sum of −7 gives 3, and the result is 13.
            for (b in hash) {
                sum += b
            }
            val floorMod = Math.floorMod(sum, if (!range.isEmpty()) range.Z - range.C + 1 else 0)
            range.C + floorMod
        }
    }
}
