/*
 * Builds a display name for a service's time zone, preferring the city name, then the localized
 * zone name, then a GMT offset label. It also converts a service offer into ServiceTime.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.ServiceOffer
import java.time.DateTimeException
import java.time.ZoneId
import java.time.format.TextStyle

internal fun ServiceTime.formatZoneName(context: Context): String {
    return cityName ?: timezone?.let {
        try {
            // An unknown or malformed zone id throws DateTimeException, which is logged before the
            // fallback.
            ZoneId.of(it).getDisplayName(TextStyle.FULL_STANDALONE, LocaleHolder.toLocale(currentLanguage(context)))
        } catch (e: DateTimeException) {
            Logger.error(e)
            // Falls back to the raw zone id
            it
        }
    } ?: "GMT(${ZoneOffsetFactory.formatOffset(null, null, utcOffset)})"
}

/**
 * A null offer gives null. The last ServiceTime argument is always null here.
 */
internal fun ServiceOffer?.toServiceTime(): ServiceTime? = this?.run {
    ServiceTime(service.city_name, service.timezone, service_availability, service.utc_offset, null)
}
