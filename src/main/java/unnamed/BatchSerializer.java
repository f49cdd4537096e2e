/*
 * Turns a collection of snapshots of some SDK item type into one byte array.
 */
package unnamed;

import java.util.Collection;

public interface BatchSerializer<SDK_ITEM> {
    byte[] serialize(Collection<SDK_ITEM> snapshots);
}
