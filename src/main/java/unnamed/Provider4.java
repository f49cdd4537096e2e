/*
 * Minimal untyped provider contract, where get returns a plain Object.
 */
package unnamed;

public interface Provider4 {
    Object get();
}
