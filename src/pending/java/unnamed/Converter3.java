/*
 * Single-method contract that produces an object from a given ScopeBinder.
 */
package unnamed;

public interface Converter3<T> {

    Object convert(ScopeBinder binder);

}
