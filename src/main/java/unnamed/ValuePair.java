/*
 * Name and data string pair, passed unchanged to KeyValueBase.
 */
package unnamed;

public final class ValuePair extends KeyValueBase {

    public ValuePair(String name, String data) {
        super(name, data);
    }
}
