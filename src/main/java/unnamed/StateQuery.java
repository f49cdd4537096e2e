/*
 * Read-only view of four boolean states: active, visible, locked and ready.
 */
package unnamed;

public interface StateQuery{
    public boolean isActive();

    public boolean isVisible();

    public boolean isLocked();

    public boolean isReady();
}
