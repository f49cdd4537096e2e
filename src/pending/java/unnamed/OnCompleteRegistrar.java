/*
 * Interface for registering a listener that receives a LoadResult of the given result type.
 */
package unnamed;

public interface OnCompleteRegistrar<TResult> {
    void addListener(LoadResult<TResult> listener);
}
