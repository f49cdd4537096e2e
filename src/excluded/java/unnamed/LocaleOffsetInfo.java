/*
 * Captures the device's current UTC offset in minutes and a lowercase language-country tag from
 * the default locale. Both getters call ensureInitialized first, so these values come from
 * doInitialize rather than from unset fields.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class LocaleOffsetInfo extends InitializableUseCase {
    public long offsetMinutes;
    public String localeTag;

    public LocaleOffsetInfo(MeasurementService measurementService) {
        super(measurementService);
    }

    @Override
    public final boolean doInitialize() {
        Calendar calendar = Calendar.getInstance();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        // Adds the zone and daylight offsets in milliseconds, then converts them: UTC+5:30 is
        // 19,800,000 ms, which is 330 minutes.
        this.offsetMinutes = timeUnit.convert(
                (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)),
                TimeUnit.MILLISECONDS
        );
        Locale locale = Locale.getDefault();
        this.localeTag = TelemetryHooks.concat3(
                locale.getLanguage().toLowerCase(Locale.ENGLISH),
                "-",
                locale.getCountry().toLowerCase(Locale.ENGLISH)
        );
        return false;
    }

    public final long getOffsetMinutes() {
        this.ensureInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        this.ensureInitialized();
        return this.localeTag;
    }
}
