/*
 * Groups small static string, number and service helpers with three single-method callbacks. The
 * converter delegates to TransportRegistrar.Z, the mapper names every ViewRequest "view.event",
 * and the event callback takes a Payload.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.Locale;

public final class TextUtils2 implements ListenerSet3.Event2, StringMapper, Converter3 {

    public TextUtils2(Object argument) {
    }

    /**
     * Computes (startValue - endValue) * fraction + start; for example, arguments 10, 4, 0.5 and 1
     * give 6 * 0.5 + 1 = 4.
     */
    public static final float lerp(float startValue, float endValue, float fraction, float start) {
        return ((startValue - endValue) * fraction) + start;
    }

    public static final String concatLong(long displayTimeMs, String label) {
        final StringBuilder labelBuilder = new StringBuilder(label);
        labelBuilder.append(displayTimeMs);
        return labelBuilder.toString();
    }

    public static final StringBuilder concat3(final String serviceId, final String actionFirst, final String actionSecond) {
        StringBuilder builder = new StringBuilder(serviceId);
        builder.append(actionFirst);
        builder.append(actionSecond);
        return builder;
    }

    /**
     * Only locale is null-checked on entry. The text is lowered with targetLocale, and the result
     * is then checked under its own message.
     */
    public static final String toLowerCase(Locale locale, String localeCheckMessage, String text, Locale targetLocale, String resultCheckMessage) {
        Intrinsics.checkNotNullExpressionValue(locale, localeCheckMessage);
        String lowerCased = text.toLowerCase(targetLocale);
        Intrinsics.checkNotNullExpressionValue(lowerCased, resultCheckMessage);
        return lowerCased;
    }

    /**
     * The service is initialised before it is attached, and the same instance is returned.
     */
    public static final EventService configure(MeasurementService measurementService) {
        EventService service = measurementService.getEventService();
        service.init();
        service.attach();
        return service;
    }

    /**
     * Appends the four strings in argument order, with no separator.
     */
    public static final void appendAll(
            StringBuilder builder,
            String sessionId,
            String eventId,
            String eventType,
            String category) {
        builder.append(sessionId);
        builder.append(eventId);
        builder.append(eventType);
        builder.append(category);
    }

    @Override
    public Object convert(ScopeBinder binder) {
        return TransportRegistrar.Z(binder);
    }

    @Override
    public String map(Object value) {
        // A value that is not a ViewRequest fails this cast with ClassCastException.
        ViewRequest vr = (ViewRequest) value;
        return "view.event";
    }

    @Override
    public void invoke(Object listener) {
        Payload payload = (Payload) listener;
    }

    public TextUtils2() {
    }
}
