package unnamed;

/**
 * Tests elements.
 */
public interface Predicate<T> {
    /**
     * Tests an element.
     *
     * @param element Element to check.
     * @return True if the element passes.
     */
    boolean apply(T element);
}
