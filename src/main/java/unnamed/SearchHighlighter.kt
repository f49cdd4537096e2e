/*
 * Colours the first match of a trimmed search term with one accent span, returning the string
 * unchanged when no match is found.
 */
package unnamed

import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import kotlin.math.min

public class SearchHighlighter(@ColorInt accentColor: Int) {
  private val highlightSpan =
    ForegroundColorSpan(accentColor)

  public fun highlight(toHighlight: String, s: String): CharSequence {
    val searchTerm = toHighlight.trim()
    return when (val matchStart = QuoteSearch.findFirstMatch(searchTerm, s)) {
      null -> s
      else -> {
        // Clamps the end to the text, e.g. start 8, term length 5, text length 10 gives min(13,
        // 10) = 10.
        val matchEnd = min(matchStart + searchTerm.length, s.length)
        val result = SpannableBuilder()
        if (matchStart > 0) result.append(s.substring(0, matchStart))
        result.pushSpan(highlightSpan)
        result.append(s.substring(matchStart, matchEnd))
        result.popSpan()
        if (matchEnd < s.length) result.append(s.substring(matchEnd, s.length))
        result.build()
      }
    }
  }
}
