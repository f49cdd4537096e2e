/*
 * Constant holder whose static initializer looks up its own class loader and discards the result.
 */
package unnamed;

public final class ClassLoaderHolder {
    public static final int ZERO = 0;

    static {
        ClassLoaderHolder.class.getClassLoader();
    }
}
