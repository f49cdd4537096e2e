/*
 * Entry that exposes a string key and a StateValueHolder value of any type.
 */
package unnamed;

public interface KeyValueEntry2 {
    String getKey();

    StateValueHolder<?> getValue();
}
