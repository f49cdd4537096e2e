/*
 * Abstract base for ValueProvider implementations that declares no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements ValueProvider {
}
