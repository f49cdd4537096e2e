/*
 * Builds an Android Bundle from key-value pairs, presized to the pair count, and chooses a typed
 * put call from each value's runtime type. The when branches are tested in order, so narrower
 * types win over broader ones: a String reaches putCharSequence before the Serializable branch.
 * Arrays of objects are sorted by their element class, read through reflection. A value of no
 * listed type throws IllegalArgumentException naming the type and key, so no bundle is returned at
 * all.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            // A null value is stored with putString, so the key is present with a null value
            // whatever type the caller meant.
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            is Array<*> -> {
                // The component type comes from the array's runtime class, not its elements, so an
                // Array<Any> holding only strings has component Object and reaches the else branch
                // below.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence because String also implements
                    // CharSequence; in the other order string arrays would be stored as
                    // CharSequence arrays.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other array of Serializable elements, such as Array<Int> with component
                    // Integer, is stored whole as one Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value)
                    }
                    else -> {
                        // Reached by element classes that match none of the above, so the message
                        // names the component class rather than the array class.
                        throw IllegalArgumentException(
                            "Illegal value array type ${componentType.canonicalName} "
                                    + "for key \"$key\""
                        )
                    }
                }
            }

            is Serializable -> putSerializable(key, value)

            is IBinder -> putBinder(key, value)

            is Size -> putSize(key, value)

            is SizeF -> putSizeF(key, value)

            else -> {
                // Reached only by values that match no branch above; the exception propagates out
                // of apply, so building the bundle stops.
                throw IllegalArgumentException(
                    "Illegal value type ${value::class.java.canonicalName} for key \"$key\""
                )
            }
        }
    }
}
