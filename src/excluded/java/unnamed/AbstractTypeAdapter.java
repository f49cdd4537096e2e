/*
 * Abstract base that implements TypeAdapter and adds no members of its own.
 */
package unnamed;

public abstract class AbstractTypeAdapter implements TypeAdapter {
}
