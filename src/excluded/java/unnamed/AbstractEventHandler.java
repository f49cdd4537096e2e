/*
 * Abstract base implementing CountedSource that declares no members of its own.
 */
package unnamed;

public abstract class AbstractEventHandler implements CountedSource {
}
