/*
 * Interface that adds nothing to Provider2 beyond carrying its type parameter T.
 */
package unnamed;

public interface TypedSource<T> extends Provider2<T> {
}
