/*
 * Shared singleton of SingletonBase, used through instance; it adds no state.
 */
package unnamed;

public final class DefaultOption extends SingletonBase {
    public static final DefaultOption instance = new DefaultOption();
}
