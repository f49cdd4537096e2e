/*
 * A zero-argument lambda that does one of seven jobs, picked by value, on the object in str, cast
 * to the type that job needs. Cases 0 and 1 change state and return Unit. The others return a
 * looked-up or derived value. If str has the wrong type for the chosen case, the cast throws
 * ClassCastException.
 */
package unnamed

import android.app.KeyguardManager
import android.content.Context
import kotlin.jvm.internal.Lambda

class SystemSettingProbe(@JvmField val value: Int, @JvmField val str: Any) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Any value outside 0 to 5 takes the else branch.
        when (value) {
            0 -> {
                (str as CallbackHolder).callback = null
                return Unit
            }
            1 -> {
                (str as HX).C.value = HX.cON.cON_2
                return Unit
            }
            2 -> {
                // Uses the configured value if there is one, else picks one by theme and content color luminance
                val node = str as h90
                val configuration = fT.C(node, Uc2.Code) as Oc2?
                if (configuration != null) {
                    val alpha = configuration.Code
                    if (alpha != null) {
                        return alpha
                    }
                }
                val color = (fT.C(node, XW.C) as MO).C
                // The luminance test runs only when rP.B() is true. For example, 0.7 gives Uc2.F
                // and 0.3 gives Uc2.B.
                return if ((fT.C(node, sP.C) as rP).B()) {
                    if (tG2.J(color) > 0.5) Uc2.F else Uc2.B
                } else {
                    Uc2.a
                }
            }
            3 -> {
                // The nullable cast allows a missing service, but the !! below then throws
                // NullPointerException.
                val manager = (str as ServiceHolder).service as KeyguardManager?
                return manager!!.isKeyguardSecure
            }
            4 -> {
                return (str as Context).contentResolver!!
            }
            5 -> {
                return SystemSetting((str as AppComponents).configProvider.readSetting("screen_off_timeout"))
            }
            else -> {
                // Returns null when no mode is selected.
                val selected = (str as ModeSelection).selectedMode.value as ModeOption?
                return selected?.id as String?
            }
        }
    }
}
