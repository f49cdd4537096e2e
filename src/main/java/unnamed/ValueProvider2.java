/*
 * Contract for objects that hand back a single value of any type.
 */
package unnamed;

public interface ValueProvider2 {
    Object getValue();
}
