/*
 * Supplies an optional label; unless overridden, getLabel returns null, so callers must handle
 * null.
 */
package unnamed;

public interface Labeled {
    default String getLabel() {
        return null;
    }
}
