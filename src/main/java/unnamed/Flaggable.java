/*
 * Interface for objects that report through isEnabled whether they are enabled.
 */
package unnamed;

public interface Flaggable {
    public abstract boolean isEnabled();
}
