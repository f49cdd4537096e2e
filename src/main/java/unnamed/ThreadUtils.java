/*
 * Utility class whose static init method has an empty body.
 */
package unnamed;

public final class ThreadUtils {

    public static void init() {
    }
}
