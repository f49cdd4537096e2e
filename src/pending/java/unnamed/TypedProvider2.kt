/*
 * Subtype of TypedProvider that declares no members of its own.
 */
package unnamed

public interface TypedProvider2<T> : TypedProvider<T> {
}
