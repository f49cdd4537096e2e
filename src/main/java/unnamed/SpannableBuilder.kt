package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString

/**
 * Builds styled text: a span pushed covers all the text appended until it is popped; spans nest,
 * the last pushed is popped first.
 */
class SpannableBuilder {
    private val text = SpannableStringBuilder()
    private val openSpans = ArrayDeque<Pair<Any, Int>>()

    fun append(value: CharSequence): SpannableBuilder = apply { text.append(value) }

    fun appendSpace(): SpannableBuilder = append(" ")

    fun pushSpan(span: Any): SpannableBuilder = apply { openSpans.addLast(span to text.length) }

    fun popSpan(): SpannableBuilder = apply {
        val (span, start) = openSpans.removeLast()
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Closes every open span at the current end (MultiStopCommunicationItem: the body's style ends before the link). */
    fun resetStyle(): SpannableBuilder = apply { while (openSpans.isNotEmpty()) popSpan() }

    /** Opens span over what is appended next, until resetStyle or its pop (MultiStopCommunicationItem's link). */
    fun setSpan(span: Any): SpannableBuilder = pushSpan(span)

    fun appendNewLine(): SpannableBuilder = append("\n")

    /** The text; spans still open end here. */
    fun build(): CharSequence = SpannedString(resetStyle().text)
}

/** The builder under the name the onboarding phone screen gives it. */
typealias SpannedTextBuilder = SpannableBuilder

/**
 * Underlines the whole text of this view (written from its caller, FlightDetailsView, over the first commit's
 * TextUnderliner, excluded: the view's text rebuilt under one UnderlineSpan).
 */
fun android.widget.TextView.underlineText() {
    text = SpannableBuilder().pushSpan(android.text.style.UnderlineSpan()).append(text).popSpan().build()
}
