/*
 * Abstract base that implements Exemplar and adds no members of its own.
 */
package unnamed;

public abstract class AbstractBase implements Exemplar {
}
