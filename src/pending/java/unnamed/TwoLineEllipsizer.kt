/*
 * Shortens text that overflows its view's line limit by keeping the start and the end and joining
 * them with an ellipsis wrapped in no-break spaces. It estimates a cut centered on the text from
 * the layout's last visible character and snaps both cut points to spaces. It then drops whole
 * words from each side until fitsMaxLines accepts the result, and finally copies spans from the
 * source onto both kept parts.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.ixratia.uilib2.particles.Text
import com.ixratia.uilib2.particles.TextLayoutHelper

class TwoLineEllipsizer(
    text: Text
) : TextLayoutHelper(text) {

    override fun transform(text: CharSequence?): CharSequence? {
        text ?: return null
        if (text.isEmpty()) return text

        val staticLayout = buildLayout(text)
        val maxLines = this.textView.maxLines
        // Gives the index just past the last character the layout shows within maxLines, so
        // maxLines must be at least 1.
        val charsCountShownIn2Lines = staticLayout.getLineEnd(maxLines - 1)
        val textLength = text.length
        // At least 3 characters are hidden even when all the text fits. For example, 100
        // characters with 81 shown hides 19, which becomes 20 because 81 is odd.
        var hiddenCharsCount = maxOf(textLength - charsCountShownIn2Lines, 3)
        if (charsCountShownIn2Lines % 2 != 0) {
            hiddenCharsCount++
        }
        val space = ' '

        // Centers the hidden span. With 100 characters and 20 hidden, endIndexOfSecondLine (40)
        // bounds the first part and beginIndexOfSecondLine (60) is where the second part starts.
        val beginIndexOfSecondLine = (textLength + hiddenCharsCount) / 2
        val endIndexOfSecondLine = (textLength - hiddenCharsCount) / 2

        // Moves the cut back to the last space at or before that point. When no space lies past
        // index 0, the raw index is kept and the cut splits a word.
        val renderFirstLine = text.lastIndexOf(space, endIndexOfSecondLine)
            .takeIf { it > 0 } ?: endIndexOfSecondLine
        var firstLine = text.subSequence(0, renderFirstLine).toString()

        val renderSecondLine = text.indexOf(space, beginIndexOfSecondLine)
            .takeIf { it in 1..textLength } ?: beginIndexOfSecondLine

        var secondLine = text.subSequence(renderSecondLine, textLength)
            .toString()
            .trim()

        // Drop whole words from both ends until the joined text fits
        while (!fitsMaxLines("$firstLine\u00a0\u2026\u00a0$secondLine")) {
            val idxFirstLine = firstLine.lastIndexOf(' ')
            val idxSecondLine = secondLine.indexOf(' ')

            if ((idxFirstLine == -1 && idxSecondLine == -1)) {
                break
            }

            if ((idxFirstLine != -1)) {
                firstLine = firstLine.substring(0, idxFirstLine).trim()
            }

            if ((idxSecondLine != -1)) {
                secondLine = secondLine.substring(idxSecondLine, secondLine.length).trim()
            }
        }
        val spannableFirstLine = SpannableStringBuilder(firstLine)
        val spannableSecondLine = SpannableStringBuilder(secondLine)
        // Spans come from the source's first firstLine.length characters and its last
        // secondLine.length characters, treating the two parts as a prefix and a suffix of the
        // source.
        if (text is Spanned) {
            TextUtils.copySpansFrom(
                text,
                0,
                firstLine.length,
                null,
                spannableFirstLine,
                0
            )
            TextUtils.copySpansFrom(
                text,
                textLength - secondLine.length,
                textLength,
                null,
                spannableSecondLine,
                0
            )
        }

        return TextUtils.concat(
            spannableFirstLine,
            "\u00a0\u2026\u00a0",
            spannableSecondLine
        )
    }
}
