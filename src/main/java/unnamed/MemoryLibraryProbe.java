/*
 * Checks once, at class load, whether libcore.io.Memory and the Robolectric class can be loaded.
 * Any Throwable during a lookup counts as absent.
 */
package unnamed;

public final class MemoryLibraryProbe {
    public static final Class<?> libcoreMemoryClass;
    public static final boolean robolectricPresent;

    static {
        Class<?> c;
        try {
            c = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            c = null;
        }
        libcoreMemoryClass = c;
        try {
            c = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            c = null;
        }
        robolectricPresent = c != null;
    }

    /**
     * True only when the libcore class loaded and Robolectric did not.
     */
    public static boolean isLibcoreOnly() {
        return libcoreMemoryClass != null && !robolectricPresent;
    }
}
