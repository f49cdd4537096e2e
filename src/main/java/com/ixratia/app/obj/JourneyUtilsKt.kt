/*
 * Extension functions interpret a Service's nullable fields. Missing membership flags count as
 * false, and the service type decides between journey, concierge and delivery. The utc_offset
 * seconds become java.time and kotlinx-datetime offsets. Long-journey variants come from
 * features.long_journey, and searches by duration or key return null when that chain is absent.
 * The last two functions map Kind and ServiceType both ways, with Concierge folding into Journey.
 */
@file:JvmName("JourneyUtilsKt") // Java callers: LambdaSwitch (JourneyUtilsKt.toServiceType)

package com.ixratia.app.obj

import android.net.Uri
import com.ixratia.app.obj.LongJourney.LongJourneyKey
import com.ixratia.app.obj.Service.Kind
import com.ixratia.app.obj.Service.ServiceType
import java.time.ZoneOffset
import unnamed.resolve
import unnamed.RateType
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.FixedOffsetTimeZone

fun Service.forMembersOnly(): Boolean = membership_only ?: false

val Service.isJourney: Boolean get() = !isConcierge && !isDelivery

val Service.isConcierge: Boolean get() = service_type == ServiceType.Concierge

/**
 * Returns null when url is absent or resolve() yields null; otherwise tab is always appended and
 * drop only when non-null.
 */
fun Service.urlStringWithTabAndDrop(tab: RateType, drop: String?): String? {
    val wheelyUrl = url
    return if (wheelyUrl != null) {
        val urlStr = wheelyUrl.resolve()
        if (urlStr != null) {
            val builder = Uri.parse(urlStr).buildUpon().appendQueryParameter("tab", tab.key)
            if (drop != null) builder.appendQueryParameter("drop", drop)
            builder.build().toString()
        } else null
    } else null
}

fun Service.zoneOffset(): ZoneOffset = ZoneOffset.ofTotalSeconds(utc_offset)

fun Service.findJourneyOptionForDuration(durationMin: Int?): Variant?{
    // A null duration skips the search; the first variant whose duration_min equals it is
    // returned.
    return durationMin?.let { duration -> longJourneyOptions()?.find { it.duration_min == duration } }
}

fun Service.findLongJourneyOption(key: LongJourneyKey): Variant? =
    longJourneyOptions()?.find { it.key == key }

fun Service.longJourneyOnlyForMembers(): Boolean {
    return features?.long_journey?.membership_only ?: false
}

fun Service.longJourneyOptions(): List<Variant>? = features?.long_journey?.variants

/**
 * A null service_type falls back to kind, so Kind.Delivery still counts as delivery.
 */
val Service.isDelivery: Boolean get() = service_type?.let { it == ServiceType.Delivery } ?: (kind == Kind.Delivery)

fun Service.unavailableNoMembership(): Boolean =
        forMembersOnly() && available == false

fun Service.fixedOffset(): FixedOffsetTimeZone =
    FixedOffsetTimeZone(UtcOffset(null, null, utc_offset))

fun Kind.toServiceType(): ServiceType = when (this) {
    Kind.Journey -> ServiceType.Journey
    Kind.Delivery -> ServiceType.Delivery
}

fun ServiceType.toKind(): Kind = when (this) {
    ServiceType.Journey -> Kind.Journey
    ServiceType.Delivery -> Kind.Delivery
    ServiceType.Concierge -> Kind.Journey
}
