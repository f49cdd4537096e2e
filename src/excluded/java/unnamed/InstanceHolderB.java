/*
 * Exposes one shared BaseOption instance through its INSTANCE field.
 */
package unnamed;

public final class InstanceHolderB extends BaseOption {

    public static final InstanceHolderB INSTANCE = new InstanceHolderB();
}
