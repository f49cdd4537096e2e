/*
 * Pairs a group name with its list of ItemEntry values; the list is stored as passed, so later
 * changes to it show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {

    public static final int DEFAULT_FLAG = 0;
    public final String name;
    public final List<ItemEntry> items;

    public ItemGroup(String name, List<ItemEntry> items) {
        this.name = name;
        this.items = items;
    }

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }
}
