/*
 * Holds one DisplayParams in a volatile static field, so a write on one thread is visible to
 * readers on other threads.
 */
package unnamed;

public final class ProviderHolder2 {

    public static volatile DisplayParams provider;
}
