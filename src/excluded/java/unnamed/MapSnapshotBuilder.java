/*
 * Builds a MapSnapshot from the source's map view and pairs it with a new Ordering. Only an empty
 * source map is accepted; a map with any entry makes build throw IllegalArgumentException.
 */
package unnamed;

import java.util.Map;

public final class MapSnapshotBuilder extends ImmutableMaps.Builder<Object, Object> {
    public final ImmutableMaps.Source source;

    public MapSnapshotBuilder(ImmutableMaps.Source source) {
        this.source = source;
    }

    public final MapSnapshot build() {
        Map map = this.source.asMap();
        ImmutableMaps.Ordering ordering = new ImmutableMaps.Ordering<>();
        MapSnapshot immutableMap = new MapSnapshot<>();
        if (map.isEmpty()) {
            immutableMap.map = map;
            immutableMap.ordering = ordering;
            return immutableMap;
        }
        throw new IllegalArgumentException();
    }

}
