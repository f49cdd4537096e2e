/*
 * Weak reference that accepts any referent and casts it, unchecked, to T.
 */
package unnamed

import java.lang.ref.WeakReference

class WeakRef<T>(referent: Any?) : WeakReference<T>(referent as T)
