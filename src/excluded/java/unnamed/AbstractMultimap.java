/*
 * Lazily creates and caches a map view and a key-set view, both built over the concrete Bv3's
 * field F, so every subclass must be a Bv3. Equality, hashing and text all go through the map
 * view.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap implements Vz3 {
    public transient pu3 asMapView;
    public transient Hu3 keySetView;

    @Override
    public final Set d() {
        Hu3 hu3 = this.keySetView;
        if (hu3 == null) {
            Bv3 multimap = (Bv3) this;
            hu3 = new Hu3(multimap, multimap.F);
            this.keySetView = hu3;
        }
        return hu3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Two multimaps are equal when their map views are equal, whatever their concrete
            // classes.
            return (obj instanceof Vz3) && g().equals(((Vz3) obj).g());
        }
        return true;
    }

    @Override
    public final Map g() {
        pu3 mapView = this.asMapView;
        if (mapView != null) {
            return mapView;
        }
        Bv3 multimap = (Bv3) this;
        pu3 mapView2 = new pu3(multimap, multimap.F);
        this.asMapView = mapView2;
        return mapView2;
    }

    @Override
    public final int hashCode() {
        return ((pu3) g()).F.hashCode();
    }

    @Override
    public final String toString() {
        return ((pu3) g()).F.toString();
    }
}
