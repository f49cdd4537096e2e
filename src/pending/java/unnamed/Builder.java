/*
 * Declares one operation that takes no arguments and returns a BuildResult.
 */
package unnamed;

public interface Builder
{
    BuildResult build();
}
