/*
 * Builds a Handler for a given looper by looking up Handler.createAsync(Looper) through
 * reflection. On first use of the object it builds one for the main looper.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler2 {

    @JvmField
    val ZERO: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread holder eagerly; a failure leaves it null.
        val mainHolder: LazyState? = runCatching {
            ViewHost2(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        try {
            // invoke takes null as its receiver because createAsync is static.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } catch (e: Throwable) {
            throw e
        }
    }
}
