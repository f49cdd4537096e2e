/*
 * Stores a key, options and a value passed through JSONObject.wrap. Any null result becomes
 * JSONObject.NULL, so the value field is never null.
 */
package unnamed;

import org.json.JSONObject;

public class JsonValue {
    public final Object value;
    public final String key;
    public final JsonOptions options;

    public JsonValue(String key, Object value, JsonOptions options) {
        this.key = key;
        this.options = options;
        Object wrappedValue = JSONObject.wrap(value);
        this.value = wrappedValue != null ? wrappedValue : JSONObject.NULL;
    }
}
