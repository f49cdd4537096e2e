/*
 * Listener type narrowed to ConfigUpdate values through TypedListener.
 */
package unnamed;

public interface ConfigListener extends TypedListener<ConfigUpdate>
{
}
