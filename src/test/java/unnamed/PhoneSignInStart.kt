package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * A new user's way from the start to the phone step and on: the intro's button, the notification permission granted
 * as the system grants it, the number typed, the code read where the stand-in "sends" it (its printed line, what an
 * SMS would carry) and typed.
 */
fun DeviceStart.toPhoneStep() {
    StandInOutput.listen()
    start()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    idleUntil { findById(window, R.id.onboarding_intro_continue) != null }
    tapShown(window, R.id.onboarding_intro_continue)
    idleUntil { shadowOf(activity).lastRequestedPermission != null }
    val asked = shadowOf(activity).lastRequestedPermission!!
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
    // the country comes as the catalog loads (OnAttachedTask): the user sees its code in the cell
    idleUntil { findById(window, R.id.onboarding_phone_phone)?.isShown == true &&
        !(findById(window, R.id.onboarding_phone_country_code) as MediumCell).title.isNullOrEmpty() }
    check(findById(window, R.id.onboarding_phone_phone)?.isShown == true) { "no phone step: ${(app as App).store().state.currentScreenState}" }
}

val DeviceStart.window get() = activity.window.decorView

/** The number typed into the phone step (without its country's code) and sent with the keyboard's Done. */
fun DeviceStart.typePhone(number: String) {
    val phone = (findById(window, R.id.onboarding_phone_phone) as TextField).input
    phone.setText(number)
    shadowOf(Looper.getMainLooper()).idle()
    phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

/** A field's input on the shown step. */
fun DeviceStart.field(id: Int) = (findById(window, id) as TextField).input

/** The onboarding's continue button. */
fun DeviceStart.continueClicked() = tapShown(window, R.id.onboarding_continue)

/** From the start to the code checked: [phone] (in the UK, the country the device's locale gives) typed, its code typed. */
fun DeviceStart.signIn(phone: String) {
    toPhoneStep()
    check((findById(window, R.id.onboarding_phone_country_code) as MediumCell).title.toString() == "+44") { "the country is not the UK's" }
    typePhone(phone.removePrefix("+44"))
    typeCode(StandInOutput.codeFor(phone))
}

/** The code typed into the code step. */
fun DeviceStart.typeCode(code: String) {
    idleUntil { findById(window, R.id.onboarding_code_code)?.isShown == true }
    (findById(window, R.id.onboarding_code_code) as TextField).input.setText(code)
}

/** The stand-in holds [phone]'s passenger with a name and an e-mail, as after a sign-up on another device. */
fun BackendServer.passengerWithEmail(phone: String) {
    val access = runBlocking {
        val session = api("auth/passengers/v1/", SessionApi::class.java)
        val id = session.createSession(SessionCreateBody(null, phone), "attestation").sessionId
        session.submitPin(SessionPinBody(pinOf(id)), id).token.access
    }
    client(access).newCall(Request.Builder().url("https://${host()}/v6/user")
        .patch("""{"user":{"first_name":"Ann","last_name":"Lee","email":"ann@example.com"}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
}

/** What the stand-in backend prints on this JVM's standard output: its "sent" codes, read there as from an SMS. */
object StandInOutput {
    private val lines = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** From now on the printed lines are read too (once per JVM; the output still goes where it went). */
    @Synchronized
    fun listen() {
        lines.clear()
        if (System.out is Tee) return
        System.setOut(Tee(System.out))
    }

    /**
     * The last code printed for [phone] (in full international form), waited for while the app's request runs, until
     * it was printed [times] times.
     */
    fun codeFor(phone: String, times: Int = 1): String {
        val prefix = "stand-in backend: pin for $phone is "
        // a loaded machine may take long over the sign-in's keys and requests
        idleUntil(120_000) { lines.count { it.startsWith(prefix) } >= times }
        check(lines.count { it.startsWith(prefix) } >= times) { "the code for $phone was not printed $times times" }
        return lines.last { it.startsWith(prefix) }.removePrefix(prefix).trim()
    }

    private class Tee(private val out: PrintStream) : PrintStream(object : OutputStream() {
        private val line = StringBuilder()
        override fun write(b: Int) {
            out.write(b)
            if (b == '\n'.code) { lines += line.toString(); line.setLength(0) } else line.append(b.toChar())
        }
    }, true)
}
