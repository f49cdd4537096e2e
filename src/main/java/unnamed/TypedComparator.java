package unnamed;

import java.util.Comparator;

public abstract class TypedComparator<T> implements Comparator<T> {
    /**
     * Retypes this comparator for a subtype S by wrapping it in ReversedComparator.
     */
    public <S extends T> TypedComparator<S> narrow() {
        return new ReversedComparator<>(this);
    }
}
