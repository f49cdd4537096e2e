/*
 * Constructs a JsonValue from a string, an object and a ValueSource.
 */
package unnamed;

public final class ObjectWrapper2 extends JsonValue {

    public ObjectWrapper2(String str, Object obj, ValueSource source) {
        super(str, obj, source);
    }
}
