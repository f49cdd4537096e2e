/*
 * Three boolean state queries that implementers answer: hidden, enabled and closed.
 */
package unnamed;

public interface BooleanFlags {
    boolean isHidden();

    boolean isEnabled();

    boolean isClosed();
}
