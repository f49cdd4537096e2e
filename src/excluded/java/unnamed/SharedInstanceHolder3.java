package unnamed;

/**
 * Shared instance, created once when this class is first initialized.
 */
public final class SharedInstanceHolder3 extends SingletonBase {
    public static final SharedInstanceHolder3 INSTANCE = new SharedInstanceHolder3();
}
