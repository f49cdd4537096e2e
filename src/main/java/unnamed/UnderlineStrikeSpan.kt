/*
 * Character span that sets underline and strike-through on the paint to its given flags, so false
 * turns a flag off.
 */
package unnamed

import android.text.TextPaint
import android.text.style.CharacterStyle

class UnderlineStrikeSpan(
    private val underline: Boolean,
    private val strikeThrough: Boolean
) : CharacterStyle() {

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = underline
        tp.isStrikeThruText = strikeThrough
    }
}
