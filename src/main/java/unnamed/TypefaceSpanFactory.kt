package unnamed

import android.graphics.Typeface
import android.text.style.TypefaceSpan

object TypefaceSpanFactory {
    
    /**
     * Creates a new TypefaceSpan with the given Typeface.
     *
     * @param typeface The Typeface to use for the span.
     * @return A new TypefaceSpan instance.
     */
    fun createTypefaceSpan(typeface: Typeface): TypefaceSpan {
        // The TypefaceSpan(Typeface) constructor is available only from API level 28.
        return TypefaceSpan(typeface)
    }
}
