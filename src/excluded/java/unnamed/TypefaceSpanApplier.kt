/*
 * Sets a typeface span over a range of a spannable, with the typeface resolved from the style's
 * font attributes by the shared state's resolver.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned

class TypefaceSpanApplier(
    private val spannable: Spannable,
    private val state: TypefaceState
) : Function3<SpanStyle, Int, Int, Unit> {
    override fun invoke(style: SpanStyle, start: Int, end: Int) {
        val family = style.fontFamily
        val weight = style.fontWeight
            ?: FontWeight.Regular
        val fontStyleValue = style.fontStyle?.styleValue ?: 0
        val synthesisValue = style.fontSynthesis?.value ?: 1

        val owner = state.owner
        val resolverResult = owner.resolver.resolve(family, weight, fontStyleValue, synthesisValue)
        val result = resolverResult.let  {

            // A non-constant result is pushed onto owner.cache as a new entry that links to the
            // previous one, and that entry's value is used.
            if(it !is FlaggedValue.ConstantFlaggedValue) {
                val cacheEntry = FontCacheEntry(it, owner.cache)
                owner.cache = cacheEntry
                cacheEntry.value
            } else {
                it.value
            }
        }

        // The cast throws if the resolved value is not a Typeface.
        spannable.setSpan(TypefaceSpan2(result as Typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
