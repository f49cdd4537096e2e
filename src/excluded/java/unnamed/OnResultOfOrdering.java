/*
 * Orders values of type F by passing each through function and comparing the results with
 * ordering. equals and hashCode cover both fields, so instances built from equal parts match each
 * other and hash alike.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public final class OnResultOfOrdering<F, T> extends TypedComparator<F> implements Serializable {
    
    public final Transformer<F, ? extends T> function;
    public final TypedComparator<T> ordering;

    public OnResultOfOrdering(Transformer<F, ? extends T> function, TypedComparator<T> ordering) {
        this.function = function;
        // Only ordering is checked for null at construction.
        Objects.requireNonNull(ordering);
        this.ordering = ordering;
    }

    @Override
    public final int compare(F left, F right) {
        Transformer<F, ? extends T> transformer = this.function;
        // Both sides go through the same transformer before ordering compares them, so the sign of
        // the result is ordering's verdict on the mapped values.
        return this.ordering.compare(transformer.transform(left), transformer.transform(right));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OnResultOfOrdering)) {
            return false;
        }
        OnResultOfOrdering onResultOfOrdering = (OnResultOfOrdering) obj;
        return this.function.equals(onResultOfOrdering.function) && this.ordering.equals(onResultOfOrdering.ordering);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.function, this.ordering});
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.ordering);
        String valueOf2 = String.valueOf(this.function);
        // The 13 extra characters are ".onResultOf(" (12) plus ")" (1). An ordering printed as
        // "natural()" and a function printed as "f" give a capacity of 9+13+1=23, exactly the
        // length of "natural().onResultOf(f)".
        return new StringBuilder((valueOf.length() + 13) + valueOf2.length()).append(valueOf).append(".onResultOf(").append(valueOf2).append(")").toString();
    }
}
