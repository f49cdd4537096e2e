/*
 * Returns the device's Android release string from Build.VERSION.RELEASE when invoked as a
 * function.
 */
package unnamed

import android.os.Build

public object OsReleaseProvider : () -> String {
    override fun invoke(): String {
        return Build.VERSION.RELEASE
    }
}
