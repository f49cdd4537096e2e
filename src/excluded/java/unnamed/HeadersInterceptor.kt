/*
 * Derives three header values from the system Resources for each call that passes through: an
 * Accept-Language value, a User-Agent string made of app name, version, Android release and
 * screen-size class, and the display density as DPR. Each value goes to builder.L with its name,
 * and realChain.C then receives builder.Code().
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.io.IOException

object HeadersInterceptor : YZ0 {

    @Throws(IOException::class)
    override fun intercept(chain: YZ0.cON): A92 {

        val system = Resources.getSystem()

        // The cast throws ClassCastException when the chain passed in is not a w42.
        val realChain = chain as w42
        val builder: V72.cON = realChain.F.Code()

        builder.L(
            "Accept-Language",
            LanguageTags.acceptLanguage(system),
        )

        // Masking keeps only the size bits of screenLayout, so a large screen yields 3 and the
        // User-Agent ends with "Screen/3".
        val screenCode = system.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK

        builder.L(
            "User-Agent",
            buildString {
                append("SampleApp")
                append('/')

                append("10.22.0")
                append(" Android/")

                append(Build.VERSION.RELEASE)
                append(" Screen/")

                append(screenCode)
            },
        )

        builder.L(
            "DPR",
            system.displayMetrics.density.toString(),
        )

        return realChain.C(builder.Code())
    }
}
