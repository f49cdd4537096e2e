/*
 * Declares two boolean queries, isEnabled and isSelected, for implementers.
 */
package unnamed;

public interface BooleanState {
    boolean isEnabled();
    boolean isSelected();
}
