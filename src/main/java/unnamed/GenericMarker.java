/*
 * Empty generic interface; T appears nowhere in its body.
 */
package unnamed;

public interface GenericMarker<T> {
}
