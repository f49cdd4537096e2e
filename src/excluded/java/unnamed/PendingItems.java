/*
 * Keeps a mutable item list with a count starting at zero, and one shared StringEntries built over
 * an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PendingItems {
    public static final StringEntries EMPTY_RESULT;
    public final ArrayList items = new ArrayList<>();
    public int count = 0;

    static {
        List<String> emptyList = Collections.emptyList();
        EMPTY_RESULT = new StringEntries(emptyList);
    }
}
