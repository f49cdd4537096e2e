/*
 * A singleton SupportChecker that accepts only 0 and 1; any negative value or any value above 1 is
 * rejected.
 */
package unnamed;

public final class ValueVerifier implements SupportChecker {
    public static final ValueVerifier INSTANCE;

    static {
        ValueVerifier valueVerifier = new ValueVerifier();
        INSTANCE = valueVerifier;
    }

    @Override // unnamed.SupportChecker
    public final boolean isSupported(int i) {
        return i == 0 || i == 1;
    }
}
