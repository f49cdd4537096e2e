/*
 * Function reference to the Preferences constructor. Each invoke creates a new Preferences for the
 * given Context, with no caching between calls.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl

object PreferencesFactory : kotlin.jvm.functions.Function1<Context, Preferences>,
    FunctionReferenceImpl(1, Preferences::class.java, "<init>", "<init>(Landroid/content/Context;)V", 0) {

    override fun invoke(p0: Context): Preferences {
        return Preferences(p0)
    }

}
