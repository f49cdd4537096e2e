/*
 * Holds the single shared SecondaryTarget, created once at class initialization.
 */
package unnamed;

public final class SecondaryTarget
extends SingletonBase {
    public static final SecondaryTarget INSTANCE;

    static {
        INSTANCE = new SecondaryTarget();
    }
}
