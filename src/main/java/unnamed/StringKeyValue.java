/*
 * String key and value pair, passed unchanged to the KeyValueBase constructor.
 */
package unnamed;

public final class StringKeyValue extends KeyValueBase {

    public StringKeyValue(String key, String value) {
        super(key, value);
    }
}
