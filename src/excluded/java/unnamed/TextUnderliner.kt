/*
 * Rebuilds a TextView's text in a SpannableBuilder, adding an UnderlineSpan before appending the
 * old text, and assigns the result.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.widget.TextView

object TextUnderliner {
    fun underlineText(tv: TextView) {
        val sb = SpannableBuilder()
        sb += UnderlineSpan()
        (sb.builder as SpannableStringBuilder).append(tv.text)
        sb.finish()
        tv.text = sb.build()
    }
}
