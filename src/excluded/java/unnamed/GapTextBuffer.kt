package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * A text buffer that uses a single gap to represent the region currently being edited.
 */
class GapTextBuffer {
    /** The committed text; while [buffer] is set, its range [gapStart]..[gapEnd] is held by [buffer]. */
    lateinit var text: String

    /**
     * The buffer containing the gap.
     *
     * If this is null, the buffer is entirely represented by [text].
     */
    var buffer: GapBuffer? = null
    var gapStart = 0
    var gapEnd = 0

    val length: Int
        get() {
            val gapBuffer = buffer ?: return text.length
            // The length of the text outside the gap buffer.
            val suffixLength = text.length - (gapEnd - gapStart)
            // This is the buffer's content length plus the committed text outside
            // gapStart..gapEnd.
            return gapBuffer.index - gapBuffer.remaining() + suffixLength
        }

    fun replace(start: Int, end: Int, text: String) {
        require(start <= end) {
            "start index must be less than or equal to end index: $start > $end"
        }
        require(start >= 0) { "start must be non-negative, but was $start" }

        // We defer initializing the actual gap buffer until the first edit of the text.
        var gapBuffer = buffer
        if (gapBuffer == null) {
            // Keep up to 64 chars of the current text on each side of the edit in the buffer.
            val gapStartPadding = 64
            val gapEndPadding = 64
            // Capacity depends on the replacement length, not the current text, so a 10-char
            // replacement gives 255 and a 300-char one gives 428.
            val capacity = max(
                255,
                text.length + 128
            )
            val startPadding = min(start, gapStartPadding)
            val endPadding = min((this.text.length - end), gapEndPadding)

            val initialBuffer = CharArray(capacity)
            // Up to 64 chars before start go to the array front and up to 64 after end to its
            // back, with the replacement right after the front padding.
            this.text.toCharArray(initialBuffer, 0, start - startPadding, start)
            this.text.toCharArray(
                initialBuffer,
                capacity - endPadding,
                end,
                end + endPadding
            )
            text.toCharArray(initialBuffer, startPadding, 0, text.length)

            val initialGapBuffer = GapBuffer()
            initialGapBuffer.index = capacity
            initialGapBuffer.chars = initialBuffer
            // For example, replacing 10..12 of a 100-char text with 3 chars gives start 13, end
            // 191, gapStart 0 and gapEnd 76.
            initialGapBuffer.start = startPadding + text.length
            initialGapBuffer.end = capacity - endPadding
            buffer = initialGapBuffer
            gapStart = start - startPadding
            gapEnd = end + endPadding
            // The first edit is written while copying, so no gap move is needed.
            return
        }

        // These indices are relative to the start of the gap buffer.
        val startInBuffer = start - gapStart
        val endInBuffer = end - gapStart
        val textBufferLength = gapBuffer.index - gapBuffer.remaining()
        // An edit reaching outside the buffered range commits everything to text and rebuilds the
        // buffer around the new range.
        if (startInBuffer < 0 || endInBuffer > textBufferLength) {
            // The requested change is not entirely contained within the gap buffer, so we can't
            // apply it in place. Just commit the changes we've made and recurse.
            this.text = toString()
            buffer = null
            // -1 marks the absence of a buffer, and the recursive call sets both again.
            gapStart = -1
            gapEnd = -1
            replace(start, end, text)
            return
        }

        // This is the net growth of the content, and zero or negative growth needs no new room.
        val changeInLength = text.length - (endInBuffer - startInBuffer)
        if (changeInLength > gapBuffer.remaining()) {
            // We have run out of space in the gap buffer, so keep doubling it until it fits.
            val additionalCapacity = changeInLength - gapBuffer.remaining()
            var capacity = gapBuffer.index
            do {
                // For example, with index 255 and 300 more chars needed, 510 leaves only 255 of
                // room, so the capacity becomes 1020.
                capacity *= 2
            } while (capacity - gapBuffer.index < additionalCapacity)

            val newBuffer = CharArray(capacity)
            gapBuffer.chars.copyInto(newBuffer, destinationOffset = 0, endIndex = gapBuffer.start)
            // The tail after the gap moves to the end of the new array, so the added room joins
            // the gap.
            val gapSize = gapBuffer.index - gapBuffer.end
            gapBuffer.chars.copyInto(
                newBuffer,
                destinationOffset = capacity - gapSize,
                startIndex = gapBuffer.end,
                endIndex = gapBuffer.end + gapSize
            )
            gapBuffer.chars = newBuffer
            gapBuffer.index = capacity
            gapBuffer.end = capacity - gapSize
        }

        if (startInBuffer < gapBuffer.start && endInBuffer <= gapBuffer.start) {
            // The range lies before the gap: move the text between the range end and the gap
            // start behind the gap, then open the gap at the range start.
            val numBytesToShift = gapBuffer.start - endInBuffer
            gapBuffer.chars.copyInto(
                gapBuffer.chars,
                destinationOffset = gapBuffer.end - numBytesToShift,
                startIndex = endInBuffer,
                endIndex = gapBuffer.start
            )
            gapBuffer.start = startInBuffer
            gapBuffer.end -= numBytesToShift
        } else if (startInBuffer < gapBuffer.start && endInBuffer >= gapBuffer.start) {
            // The range spans the gap start, so we just need to move the whole gap.
            gapBuffer.end += endInBuffer - gapBuffer.start
            gapBuffer.start = startInBuffer
        } else {
            // The range lies after the gap: move the text between the gap end and the
            // range start in front of the gap.
            val numBytesToShift = startInBuffer - gapBuffer.start
            val to = gapBuffer.start
            val from = gapBuffer.end
            gapBuffer.chars.copyInto(
                gapBuffer.chars,
                destinationOffset = to,
                startIndex = from,
                endIndex = from + numBytesToShift
            )
            // end advances by endInBuffer minus the old start, covering both the moved chars and
            // the replaced ones.
            gapBuffer.end += endInBuffer - to
            gapBuffer.start += numBytesToShift
        }

        // Now we fill the gap with the replacement text.
        text.toCharArray(gapBuffer.chars, gapBuffer.start)
        // The replaced chars now lie inside the gap, so they drop out of the content.
        gapBuffer.start += text.length
    }

    override fun toString(): String {
        val gapBuffer = buffer ?: return text
        return buildString {
            // Committed text before gapStart and from gapEnd onward wraps the buffer contents.
            append(text, 0, gapStart)
            // Before the gap offset of the gap buffer.
            append(gapBuffer.chars, 0, gapBuffer.start)
            // After the gap offset of the gap buffer.
            append(gapBuffer.chars, gapBuffer.end, gapBuffer.index - gapBuffer.end)
            append(text, gapEnd, text.length)
        }
    }
}
