/*
 * Shifts another rectangle measure by a fixed offset and clamps the result at zero, collapsing
 * nested offsets when constructed.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements RectMeasure {

    public final RectMeasure inner;

    public final float offset;

    // проверяем, что не зайдем во вложенность глубже, чем на один уровень
    public OffsetShape(float offset, RectMeasure inner) {
        // Example: OffsetShape(2, OffsetShape(3, m)) stores offset 5 around m, so inner is never
        // itself an OffsetShape and equality compares flattened forms.
        while (inner instanceof OffsetShape) {
            offset += ((OffsetShape) inner).offset;
            inner = ((OffsetShape) inner).inner;
        }
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final float measure(RectF r) {
        // Example: inner measure 4 with offset -6 gives 0, never a negative value.
        return Math.max(0.0F, inner.measure(r) + offset);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OffsetShape)) return false;
        final OffsetShape that = (OffsetShape) o;
        return inner.equals(that.inner) && offset == that.offset;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {inner, offset});
    }

}
