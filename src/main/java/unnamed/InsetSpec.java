/*
 * Declares six abstract edge offsets, covering both the left/right and the start/end sides, plus a
 * shared EMPTY limits value.
 */
package unnamed;

public abstract class InsetSpec {

    public static final SpanLimitsValue EMPTY = new SpanLimitsValue();

    public abstract int getLeft();
    public abstract int getTop();
    public abstract int getRight();
    public abstract int getBottom();
    public abstract int getStart();
    public abstract int getEnd();

    public static abstract class InsetSpecImpl extends InsetSpec {
    }
}
