/*
 * Single shared instance of a SingletonBase subclass that adds no members of its own.
 */
package unnamed;

public final class EmptyObject2 extends SingletonBase {

  public static final EmptyObject2 INSTANCE = new EmptyObject2();
}
