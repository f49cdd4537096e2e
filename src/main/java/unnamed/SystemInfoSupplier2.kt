/*
 * Supplier that returns, by kind, a StatFs for the app's external files directory or, for any
 * other kind, the package manager.
 */
package unnamed

import android.content.Context
import android.os.StatFs
import java.io.File
import kotlin.jvm.internal.Lambda

class SystemInfoSupplier2(
    val context: Context,
    val kind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val fs = context.getExternalFilesDir(null)
                    ?.takeIf(File::canRead)
                    ?.let { StatFs(it.absolutePath) }
                // The chain yields null when the directory is absent or unreadable, so this throws
                // NullPointerException in that case.
                fs!!
            }

            else -> context.packageManager
        }
    }
}
