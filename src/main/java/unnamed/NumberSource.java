/*
 * Declares an abstract base whose subclasses each supply an Integer on request.
 */
package unnamed;

public abstract class NumberSource {
    public abstract Integer findInteger();
}
