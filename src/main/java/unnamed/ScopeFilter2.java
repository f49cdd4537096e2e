/*
 * Answers whether a scope key is supported under one of three modes, exposed as ALL, SOME and
 * NONE.
 */
package unnamed;

public final class ScopeFilter2 implements SupportChecker {
    public final int mode;

    public static final ScopeFilter2 ALL = new ScopeFilter2(0);
    public static final ScopeFilter2 SOME = new ScopeFilter2(1);
    public static final ScopeFilter2 NONE = new ScopeFilter2(2);

    public ScopeFilter2(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean isSupported(int scopeKey) {
        // Mode 1 accepts 0, 1 and 3, and every other mode accepts 0 to 3, so isSupported(2) is
        // true for ALL and NONE but false for SOME.
        switch (mode) {
            case 0:
                return scopeKey == 0 || scopeKey == 1 || scopeKey == 2 || scopeKey == 3;

            case 1:
                return scopeKey == 0 || scopeKey == 1 || scopeKey == 3;

            default:
                return scopeKey == 0 || scopeKey == 1 || scopeKey == 2 || scopeKey == 3;
        }
    }
}
