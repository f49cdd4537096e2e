/*
 * Accepts only the states 0, 1 and 2; any other value, including negatives, fails.
 */
package unnamed;

public final class StateValidator implements ScopeMatcher {
    public static final StateValidator INSTANCE = new StateValidator();

    @Override
    public final boolean matches(int recyclerState) {
        return recyclerState == 0 || recyclerState == 1 || recyclerState == 2;
    }
}
