package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException

/**
 * Host configuration, decoded from a JSON string that may be encrypted.
 */
@Serializable
@SerialName("com.ixratia.commons.model.HostConfigData")
data class HostConfigData(
   val firebase_enable_host_config: Boolean = false,
   val firebase_config_update_interval_mins: Long = -1,
   val configurations: List<AppConfig> = emptyList()
) {
   /**
    * With the default of -1 this is a negative duration; for example, a value of 15 gives 15
    * minutes.
    */
   val updateInterval: Duration by lazy {
      firebase_config_update_interval_mins.toDuration(DurationUnit.MINUTES)
   }

   companion object {
      /**
       * Try to decrypt the encrypted host config data.
       *
       * @param config The encrypted data.
       * @param password The password used for decryption.
       *
       * @return The decrypted JSON string, or null if it is blank or cannot be decrypted.
       */
      private fun tryDecrypt(config: String, password: String): String? {
         return if (config.isBlank()) null else try {
            // Any Throwable, not just decryption errors, is logged and turned into null, so the
            // caller falls back to the raw data.
            PasswordDecryptor.decrypt(1, password, config)
         } catch (t: Throwable) {
            Logger.log(t)
            null
         }
      }

      /**
       * Decrypt the encrypted host config, and returns the [HostConfigData] instance from
       * the data.
       *
       * @param encrypted The encrypted data.
       * @param fallback The raw (but non-encrypted) data, used when decryption gives nothing.
       * @param password The password used for decryption.
       *
       * @return The decoded [HostConfigData] instance, or null if there is nothing to decode or decoding fails.
       */
      fun decrypt(encrypted: String, fallback: String, password: String): HostConfigData? {
         // The fallback is used only when decryption returns null. A blank result, whether
         // decrypted or fallback, becomes null, so no decoding is attempted.
         val dataToDecode = (tryDecrypt(encrypted, password) ?: fallback).ifBlank { null }
         return if (dataToDecode != null) {
            try {
               // Only SerializationException is turned into null; any other exception from
               // decoding reaches the caller.
               Formats.converter.decodeFromString(serializer(), dataToDecode)
            } catch (ex: SerializationException) {
               Logger.log(ex)
               null
            }
         } else {
            null
         }
      }
   }
}
