/*
 * A Lifecycle2 created with 20 that holds two keyed stores, one of Typeface values and one of
 * ByteBuffers.
 */
package unnamed

import android.graphics.Typeface
import java.nio.ByteBuffer

class FontLoaderCache : Lifecycle2(20) {
    @JvmField
    val cache = KeyedStore<Any?, Typeface?>()

    @JvmField
    val pending = KeyedStore<Any?, ByteBuffer?>()
}
