/*
 * Formats the half-day and full-day variants from a list and pushes each result into the matching
 * subtitle on the receiver. Both variants must be present. If either key is missing, the call
 * throws IllegalArgumentException before any subtitle is changed.
 */
package unnamed

import com.ixratia.app.obj.LongJourneyOptions.LongJourneyKey
import com.ixratia.app.obj.Variant
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SubtitleUpdater(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<List<Variant>, Unit> {

    override fun invoke(variants: List<Variant>) {
        val that = this.receiver as SubtitleUpdaterHost
        val formatter = that.formatter
        // The first variant with each key is used, and later duplicates are ignored.
        val halfDayVariant = variants.find { it.key == LongJourneyKey.HALF_DAY }
            ?: throw IllegalArgumentException("Required value was null.")
        val fullDayVariant = variants.find { it.key == LongJourneyKey.FULL_DAY }
            ?: throw IllegalArgumentException("Required value was null.")
        val halfDaySubtitlePrice = formatter.formatDuration(halfDayVariant)
        val fullDaySubtitle = formatter.formatDuration(fullDayVariant)
        that.fullDaySubtitle.setSubtitle(fullDaySubtitle)
        that.halfDaySubtitle.setSubtitle(halfDaySubtitlePrice)
    }
}
