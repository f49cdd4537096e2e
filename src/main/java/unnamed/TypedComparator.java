package unnamed;

import java.util.Comparator;

public abstract class TypedComparator<T> implements Comparator<T> {
    /**
     * Returns this ordering reversed, by wrapping it in ReversedComparator (whose narrow() gives this back).
     */
    public <S extends T> TypedComparator<S> narrow() {
        return new ReversedComparator<>(this);
    }
}
