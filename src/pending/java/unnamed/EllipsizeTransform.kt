/*
 * Shortens text to the view's maxLines by keeping its end behind an ellipsis framed by no-break
 * spaces. It drops leading words until fitsMaxLines accepts the result, then copies spans onto the
 * kept tail.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.ixratia.uilib2.particles.Text
import com.ixratia.uilib2.particles.TextLayoutHelper

internal class EllipsizeTransform(text: Text) : TextLayoutHelper(text) {
    override fun transform(source: CharSequence?): CharSequence? {
        if (source.isNullOrEmpty()) return source
        val endLineIndex = createLayout(source)
            .getLineEnd(textView.maxLines - 1)
        // Text length minus the end of the last allowed line, floored at the marker length: length
        // 120 with line end 100 gives 20, and line end 119 gives 3.
        val startIndex = source.run { length - endLineIndex }.takeIf {
            it >= "\u00A0\u2026\u00A0".length
        } ?: "\u00A0\u2026\u00A0".length
        var testString = source.subSequence(startIndex, source.length).toString().trim()
        // Drop leading words until the ellipsis and the remaining tail fit.
        while (!fitsMaxLines("\u00A0\u2026\u00A0$testString")) {
            val k = testString.indexOf(' ')
            // A tail with no space left is kept even if it still overflows.
            if (k == -1) break
            testString = testString.substring(k, testString.length).trim()
        }
        val suffix = SpannableStringBuilder(testString).apply {
            if (source is Spanned) {
                TextUtils.copySpansFrom(
                    source, source.length - testString.length,
                    source.length, null, this, 0
                )
            }
        }

        return TextUtils.concat("\u00A0\u2026\u00A0", suffix)
    }
}
