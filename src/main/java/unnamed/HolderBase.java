/*
 * Base type whose subclasses each supply a NullableIntProvider through getHolder.
 */
package unnamed;

public abstract class HolderBase {
    public abstract NullableIntProvider getHolder();
}
