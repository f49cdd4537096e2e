/*
 * Publishes one shared SharedInstanceHolder through INSTANCE, created at class initialisation.
 */
package unnamed;

public final class SharedInstanceHolder extends SingletonBase {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
