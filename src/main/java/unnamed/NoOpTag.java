/*
 * Implements VoidCallback2 and declares no members of its own.
 */
package unnamed;

public final class NoOpTag implements VoidCallback2 {
}
