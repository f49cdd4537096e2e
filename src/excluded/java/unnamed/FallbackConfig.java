/*
 * Exposes one shared FallbackConfig instance; the class adds no members to BaseOption.
 */
package unnamed;

public final class FallbackConfig extends BaseOption {
    public static final FallbackConfig INSTANCE = new FallbackConfig();
}
