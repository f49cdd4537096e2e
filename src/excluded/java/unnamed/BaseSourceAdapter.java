/*
 * Abstract base for SourceAdapter implementations that adds no members of its own.
 */
package unnamed;

public abstract class BaseSourceAdapter implements SourceAdapter {
}
