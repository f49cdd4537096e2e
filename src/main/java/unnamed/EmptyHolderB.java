/*
 * A final class that declares no members, so it holds no state.
 */
package unnamed;

public final class EmptyHolderB {
}
