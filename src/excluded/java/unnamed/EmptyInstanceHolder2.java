/*
 * Exposes one shared EmptyInstanceHolder2 instance built on SingletonBase.
 */
package unnamed;

public final class EmptyInstanceHolder2 extends SingletonBase {
    public static final EmptyInstanceHolder2 INSTANCE = new EmptyInstanceHolder2();
}
