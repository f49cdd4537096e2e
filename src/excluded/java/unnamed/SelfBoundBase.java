/*
 * Empty abstract base whose type parameter must be a SelfReferencing of itself.
 */
package unnamed;

public abstract class SelfBoundBase<T extends SelfReferencing<T>> {
}
