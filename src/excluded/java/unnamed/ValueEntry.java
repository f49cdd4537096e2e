/*
 * Adds nothing to JsonValue and passes the string, value and serializer straight to its
 * constructor.
 */
package unnamed;

public final class ValueEntry extends JsonValue {
    public ValueEntry(String str, Object value, ValueSerializer serializer) {
        super(str, value, serializer);
    }
}
