/*
 * Checks whether a value counts as bundle-safe. Flow providers pass only with one of three known
 * policies and a safe current value; other values pass when they are an instance of a listed type.
 */
package unnamed

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

public object BundleTypes {
    public val SAFE_TYPES: Array<Class<out Any?>> =
        arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java
        )

    public fun isBundleSafe(value: Any?): Boolean {
        if (value is FlowProvider) {
            // The provider's flow must be identical (===) to one of three fixed objects, and a
            // null current value counts as safe.
            return (value.toFlow() === SharedHelpers2.NEVER_EQUAL ||
                    value.toFlow() === ByteCodec.DEFAULT ||
                    value.toFlow() === SavedValuePolicy.DEFAULT) &&
                    (value.getValue()?.let { isBundleSafe(it) } ?: true)
        }

        // Rejected before the type loop, which would otherwise accept it through Serializable.
        if (value is CallableValue && value is Serializable) return false

        for (kind in SAFE_TYPES) {
            if (kind.isInstance(value)) {
                return true
            }
        }

        return false
    }
}
