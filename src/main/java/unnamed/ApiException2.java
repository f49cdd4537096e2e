/*
 * Holds a key and a value, passing both unchanged to the KeyValueBase constructor.
 */
package unnamed;

public final class ApiException2 extends KeyValueBase {
    public ApiException2(String key, String value) {
        super(key, value);
    }
}
