/*
 * Exposes one shared EmptyConfig instance; the class adds no members to BaseOption.
 */
package unnamed;

public final class EmptyConfig extends BaseOption {
    public static final EmptyConfig INSTANCE = new EmptyConfig();
}
