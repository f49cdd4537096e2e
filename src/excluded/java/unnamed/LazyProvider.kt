/*
 * Produces a value on invoke, chosen by tId: a ringtone URI string, a ContextHolder, an
 * IndexedItemsValue, or, for any other id, a hex SHA-256 of the Widevine device unique id. Each
 * branch casts reference to the type it expects, so a mismatched pair throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.media.MediaDrm
import android.media.RingtoneManager
import java.security.MessageDigest
import java.util.UUID

internal class LazyProvider(
    private val tId: Int,
    private val reference: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (tId) {
        GET_RT_INFO -> ((reference as ValueRef).value as RingtoneManager?)!!.getRingtoneUri(0)!!.toString()!!
        GET_CONTEXT_HOLDER -> ContextHolder(reference as Context)
        GET_ITEMS -> IndexedItemsValue((reference as AppComponents).logger.items())
        else -> {
            // Only the cast is checked here; the hash itself does not use the reference.
            reference as DeviceIdProvider
            getNumberHash()
        }
    }

    companion object {

        const val GET_RT_INFO = 0
        const val GET_CONTEXT_HOLDER = 1
        const val GET_ITEMS = 2

        /** SHA-256 of the Widevine device unique id, joined with [ByteFormatter.HEX_FORMAT]. */
        fun getNumberHash(): String {
            // Widevine DRM scheme UUID
            val wideVineUuid = UUID(-1301668207276963122L, -6645017420763422227L)
            val mediaDrm = MediaDrm(wideVineUuid)
            // Closing in finally releases the MediaDrm even when the property read throws.
            val wideVineId = try {
                mediaDrm.getPropertyByteArray("deviceUniqueId")
            } finally {
                mediaDrm.close()
            }

            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(wideVineId)
            return digest.digest().joinToString(prefix = "", separator = "", transform = ByteFormatter.HEX_FORMAT)
        }
    }
}
