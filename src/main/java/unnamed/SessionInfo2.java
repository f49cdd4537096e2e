/*
 * Abstract base requiring subclasses to supply an integer level and a name.
 */
package unnamed;

public abstract class SessionInfo2 {
    public abstract int getLevel();

    public abstract java.lang.String getName();
}
