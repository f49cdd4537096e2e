package unnamed

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's resources as the code reads them, over the context (LambdaSupplier reads a string through it).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ResourceProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)
}
