/*
 * Mutable holder whose get returns the current value; EMPTY is one shared instance holding null.
 */
package unnamed;

public final class ValueHolder implements Provider2 {
    public Object value;

    public static final ValueHolder EMPTY = new ValueHolder(null);

    public ValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
