/*
 * Supplies a Collection through its single method, getCollection.
 */
package unnamed;

import java.util.Collection;

public interface CollectionSource {
    Collection getCollection();
}
