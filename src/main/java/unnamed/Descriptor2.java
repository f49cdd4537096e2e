/*
 * Abstract base whose subclasses report an enabled state, name and priority.
 */
package unnamed;

public abstract class Descriptor2 {

    public abstract boolean isEnabled();

    public abstract String getName();

    public abstract int getPriority();
}
