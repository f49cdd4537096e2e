/*
 * Interface with no methods; implementing it gives a class only the type.
 */
package unnamed;

public interface VoidCallback2 {
}
