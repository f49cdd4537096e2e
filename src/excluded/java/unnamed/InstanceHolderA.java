/*
 * Exposes one shared BaseOption instance through its INSTANCE field.
 */
package unnamed;

public final class InstanceHolderA extends BaseOption {

    public static final InstanceHolderA INSTANCE = new InstanceHolderA();
}
