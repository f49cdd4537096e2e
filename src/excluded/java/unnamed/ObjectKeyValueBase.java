/*
 * Binds TypedMapBase to Object keys and values, passing the int straight through.
 */
package unnamed;

public final class ObjectKeyValueBase extends TypedMapBase<Object, Object> {
    public ObjectKeyValueBase(int i) {
        super(i);
    }
}
