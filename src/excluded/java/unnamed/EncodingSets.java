/*
 * Returns CompositeHelper's emoji consistency set of int arrays directly.
 */
package unnamed;

import java.util.Set;

public final class EncodingSets {
    public static Set<int[]> intArraySets() {
        return CompositeHelper.getEmojiConsistencySet();
    }
}
