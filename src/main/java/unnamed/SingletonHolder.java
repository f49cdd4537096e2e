/*
 * Pairs a volatile static instance field with a per-object raw HashSet of listeners.
 */
package unnamed;

import java.util.HashSet;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;
    public final HashSet listeners = new HashSet<>();
}
