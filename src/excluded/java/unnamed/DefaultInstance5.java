/*
 * Shared singleton of a BaseOption subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultInstance5 extends BaseOption {
   public static final DefaultInstance5 INSTANCE = new DefaultInstance5();
}
