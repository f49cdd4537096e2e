package unnamed;

public final class ActivityPreferencesFactory implements PairFunction {
    @Override
    public final Object invoke(Object first, Object second) {
        MainActivity activity = (MainActivity) first;
        AppPreferences prefs = (AppPreferences) second;
        NullCheck.requireParameter(activity, "activity");
        NullCheck.requireParameter(prefs, "preferences");
        return new NoPresenterFactory(activity, prefs);
    }
}
