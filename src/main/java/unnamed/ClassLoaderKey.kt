/*
 * Keys by a class loader through a weak reference. The hash is the loader's identity hash taken at
 * construction, and equality compares the referenced loaders by identity.
 */
package unnamed

import java.lang.ref.WeakReference

public class ClassLoaderKey public constructor(loader: ClassLoader) {
    val loaderRef: WeakReference<ClassLoader>
    val hash: Int

    init {
        this.loaderRef = WeakReference(loader)
        this.hash = System.identityHashCode(loader)
    }

    override fun equals(other: Any?): Boolean {
        // Two keys whose loaders have both been collected compare equal, since both gets return
        // null.
        return if (other is ClassLoaderKey && other.loaderRef.get() === loaderRef.get()) {
            true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.hash
    }

    override fun toString(): String {
        return loaderRef.get()?.toString() ?: "<null>"
    }
}
