/*
 * Holds the single shared DefaultTarget, created once at class initialization.
 */
package unnamed;

public final class DefaultTarget
extends SingletonBase {
    public static final DefaultTarget INSTANCE;

    static {
        INSTANCE = new DefaultTarget();
    }
}
