/*
 * Supplies one shared instance of a BaseAction subtype that adds no members.
 */
package unnamed;

public final class NoOpAction2 extends BaseAction {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();
}
