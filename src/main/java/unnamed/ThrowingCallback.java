/*
 * Marker interface with no members, generic in a Throwable subtype.
 */
package unnamed;

public interface ThrowingCallback<T extends Throwable> {
}
