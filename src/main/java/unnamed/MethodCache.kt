/*
 * Groups four reflective Method references in one holder, kept in a single mutable companion slot
 * that starts null.
 */
package unnamed

import java.lang.reflect.Method

public class MethodCache {
    public class MethodHolder(
        val getterMethod: Method,
        val setMethod: Method,
        val lookupMethod: Method,
        val removeMethod: Method
    )

    public companion object {
        public var cache: MethodHolder? = null
    }
}
