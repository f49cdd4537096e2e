/*
 * A time source whose getValue always returns the long fixed at construction.
 */
package unnamed;

public final class ConstantLongValue extends TimeSource2 {

    public final long value;

    public ConstantLongValue(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
