/*
 * Lets an implementer report through isEnabled whether it is enabled.
 */
package unnamed;

public interface Checkable2 {
    public boolean isEnabled();
}
