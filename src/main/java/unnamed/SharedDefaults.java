/*
 * Holds one shared SortComparator built with argument 1.
 */
package unnamed;

public final class SharedDefaults {
    public static final SortComparator defaultComparator = new SortComparator(1);
}
