/*
 * Zero-argument Kotlin function whose single shared instance reads the default zone on every
 * invoke. A change to the JVM's default time zone therefore shows up on the next call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.TimeZone;

/**
 * Returns the unique ID of the current device's TimeZone.
 */
public final class TimeZoneId extends Lambda implements Function0 {
    public static final TimeZoneId INSTANCE = new TimeZoneId(0);

    public TimeZoneId(int i) {
        // The argument is the lambda's arity, which is zero for INSTANCE.
        super(i);
    }

    @Override
    public final Object invoke() {
        TimeZone zone = TimeZone.getDefault();
        Intrinsics.checkNotNull(zone);
        String id = zone.getID();
        Intrinsics.checkNotNull(id);
        return id;
    }
}
