/*
 * Abstract base holding a key string and a value string, both set once.
 */
package unnamed;

public abstract class KeyValueBase {
    public final String key;
    public final String value;

    public KeyValueBase(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
