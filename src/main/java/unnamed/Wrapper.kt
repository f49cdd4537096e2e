/*
 * Holds one ItemIdAssigner and exposes it as delegate.
 */
package unnamed

public class Wrapper(
    public val delegate: ItemIdAssigner
)
