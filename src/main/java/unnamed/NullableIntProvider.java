/*
 * Abstract source whose getValue returns a boxed Integer, which may be null.
 */
package unnamed;

public abstract class NullableIntProvider {

    public abstract Integer getValue();
}
