/*
 * Single-method contract: an implementer returns a value typed as Object, leaving the cast to the
 * caller.
 */
package unnamed;

public interface ResultProvider {
    Object getValue();
}
