/*
 * Base type for holders that expose a set of string keys through keys().
 */
package unnamed;

import java.util.Set;

public abstract class StringSetHolder {
    public abstract Set<String> keys();
}
