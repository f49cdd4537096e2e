package unnamed;

import com.ixratia.app.android.SingleScreenActivity;

public final class ActivityPreferencesFactory implements PairFunction {
    @Override
    public final Object invoke(Object first, Object second) {
        SingleScreenActivity activity = (SingleScreenActivity) first;
        AppPreferences prefs = (AppPreferences) second;
        NullCheck.requireParameter(activity, "activity");
        NullCheck.requireParameter(prefs, "preferences");
        return new NoPresenterFactory(activity, prefs);
    }
}
