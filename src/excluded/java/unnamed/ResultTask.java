/*
 * KeyedValue subclass that adds nothing, passing key, value and adapter straight up.
 */
package unnamed;

public final class ResultTask extends KeyedValue {
    public ResultTask(String key, Object value, ValueAdapter adapter) {
        super(key, value, adapter);
    }
}
