/*
 * A zero-argument function whose result is picked by kind, which is fixed at construction. Kind 0
 * returns the input service of a Context source, and kind 1 waits up to 1000 ms for a signal
 * string. Kind 2 lists installed apps whose sourceDir starts with /system/, and any other kind
 * runs source as a block.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.hardware.input.InputManager

class LazyProvider2(private val kind: Int, private val source: Any) : Function0<Any?> {

    /**
     * Wraps a plain block as kind 3, so invoke reaches the else branch and returns its Unit.
     */
    constructor(block: () -> Unit) : this(3, block)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> (source as Context).getSystemService(Context.INPUT_SERVICE) as InputManager

            1 -> {
                (source as AppComponents).settings
                // A failed wait falls back to an empty string through getOrDefault.
                StringSignal(ErrorReporter.awaitWithTimeout(SignalSources.primary, 1000L).getOrDefault(""))
            }

            // A null PackageManager in the box throws at the !!, and each kept app becomes a
            // TextValue4 of its package name.
            2 -> {
                ((source as ValueBox).value as PackageManager?)!!.getInstalledApplications(PackageManager.GET_META_DATA)
                    .filter { info: ApplicationInfo -> info.sourceDir.startsWith("/system/") }
                    .map { info: ApplicationInfo -> TextValue4(info.packageName) }
            }

            else -> (source as () -> Unit).invoke()
        }
    }
}
