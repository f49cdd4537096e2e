/*
 * Runs one of six computations chosen by kind on the given target, for example a certificate list
 * or a location service. Each branch casts target to the type it needs, so a kind paired with the
 * wrong target throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class ConfigLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val deferred = target as DeferredValue
                // Any failure from the initializer is returned as a failed Result instead of being
                // thrown.
                runCatching { deferred.initializer() }
            }

            1 -> TextValue((target as AppComponents).paidContent.get("end_button_behavior"))

            2 -> {
                val holder = target as PairedStateHolder
                holder.first.value != null && holder.second.value != null
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val certificates =
                    (target as TlsHandshake).peerCertificates!!.load() as Iterable<Certificate>
                certificates.map { it as X509Certificate }
            }

            // The result is true only when progress is strictly positive, so zero and negative
            // values give false.
            4 -> ((target as PanelHost.ProgressState).progress.value as Number).toFloat() > 0.0f
            else -> (target as Context).getSystemService("location") as? LocationManager
        }
    }
}
