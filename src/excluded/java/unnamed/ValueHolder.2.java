/*
 * Holds two raw, growable lists per instance, plus one shared fixed-size default list whose add
 * and remove throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ValueHolder {
    public final static List<Integer> DEFAULT_VALUES = Arrays.asList(1, 2, 4, 3, 7);
    public final ArrayList items = new ArrayList<>();
    public final ArrayList extraItems = new ArrayList<>();
}
