/*
 * Wraps phone number parsing, formatting and country lookup around one shared PhoneNumberUtil,
 * which initPhoneUtil starts loading on a background thread. initPhoneUtil must run before
 * formatInternational or getCountryByIso. Both go through getPhoneUtil, which blocks until loading
 * finishes and throws if loading was never started.
 */
package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future

object PhoneNumbers {

    /**
     * Volatile so getPhoneUtil sees a future published under the lock.
     */
    @Volatile
    var phoneUtilFuture: Future<PhoneNumberUtil>? = null

    fun getSimCountry(context: Context): Country2? {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val country = telephonyManager.simCountryIso
        // An empty SIM country code gives null instead of a country.
        if (country.isEmpty()) {
            return null
        }
        return getCountryByIso(country.uppercase())
    }

    fun formatInternational(phoneNumber: String?): String? {
        if (phoneNumber == null) {
            return null
        }
        var formatted = phoneNumber
        // Parsing uses no default region, so input without a leading plus sign fails and the
        // original text is kept.
        try {
            val phoneUtil = getPhoneUtil()
            formatted = phoneUtil.format(
                phoneUtil.parse(phoneNumber, null),
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
        }
        // Non-breaking spaces keep the number from wrapping across lines.
        return formatted.replace(' ', '\u00A0')
    }

    fun initPhoneUtil() {
        synchronized(PhoneNumbers::class.java) {
            // Starts loading the phone number utility in the background only once.
            if (phoneUtilFuture == null) {
                phoneUtilFuture = synchronized(this) {
                    Executors.newCachedThreadPool().submit(PhoneUtilsWarmup(0)) as Future<PhoneNumberUtil>
                }
            }
        }
    }

    fun getPhoneUtil(): PhoneNumberUtil {
        try {
            return phoneUtilFuture?.get() ?: throw IllegalArgumentException("Required value was null.")
        } catch (e: InterruptedException) {
            throw IllegalStateException(e)
        } catch (e: ExecutionException) {
            throw RuntimeException(e)
        }
    }

    fun getCountryByIso(isoCode: String): Country2 {
        val iso = isoCode.uppercase()
        val displayCountry = Locale("", iso)
        // Codes that are not two letters keep calling code 0 and skip the phone utility.
        var code: Short = 0
        if (iso.length == 2) {
            code = getPhoneUtil().getCountryCodeForRegion(iso).toShort()
        }
        return Country2(iso, code, displayCountry.displayCountry)
    }
}
