/*
 * Builds a NoPresenterFactory from a single-screen activity and its preferences. Kotlin's
 * parameter checks reject either argument when it is null.
 */
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityPreferencesFactory implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        SingleScreenActivity activity = (SingleScreenActivity) first;
        AppPreferences prefs = (AppPreferences) second;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(prefs, "preferences");
        return new NoPresenterFactory(activity, prefs);
    }
}
