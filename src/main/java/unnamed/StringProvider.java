/*
 * Single-method contract for anything that can produce a string on demand.
 */
package unnamed;

public interface StringProvider {

    String getString();
}
