/*
 * Marker interface extending CollectionMarker, with a nested Item marker that extends it too.
 */
package unnamed

public interface FilterableSource : CollectionMarker {
    public interface Item : CollectionMarker
}
