package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.wheely.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

@RunWith(DeviceTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@ConscryptMode(ConscryptMode.Mode.OFF)
class AccountFromStartTest {

    private val device = DeviceStart()

    @After
    fun tearDown() {
        device.stop()
        TracingHook.hooks.clear()
    }

    private val store get() = (RuntimeEnvironment.getApplication() as App).store()
    private val window get() = device.activity.window.decorView
    private lateinit var out: File
    private lateinit var sent: MutableList<Action>
    private var logsSeen = 0

    private fun log(s: String) = out.appendText(s + "\n")

    private fun dump(v: View, depth: Int = 0) {
        if (!v.isShown) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "#" + v.id } else ""
        val text = (v as? TextView)?.text?.toString()?.let { " '$it'" } ?: ""
        val extra = try { v.javaClass.getMethod("getTitle").invoke(v)?.let { " title='$it'" } ?: "" } catch (e: Exception) { "" }
        log("  ".repeat(depth) + v.javaClass.simpleName + " " + id + text + extra + (if (v.hasOnClickListeners()) " [click]" else ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun step(name: String, body: () -> Unit) {
        log("===== $name")
        if (!::sent.isInitialized) { sent = recordReducedActions(store); System.setProperty("standin.trace", "1"); println("TRACE test " + out) }
        println("TRACE step $name")
        try { body() } catch (e: Throwable) { log("FAILED: " + e.stackTraceToString().take(1500)) }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        log("actions: " + sent.joinToString("\n  ") { it.toString().take(250) }); sent.clear()
        org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= android.util.Log.WARN }.drop(logsSeen).forEach { log("LOG ${it.tag}: ${it.msg} ${it.throwable?.stackTraceToString()?.take(800)}") }
        logsSeen = org.robolectric.shadows.ShadowLog.getLogs().count { it.type >= android.util.Log.WARN }
        log("state: screen=${store.state.currentScreenState.toString().take(3000)}")
        log("bottomSheet=${store.state.bottomSheetState} popup=${store.state.popupState}")
        dump(window)
    }

    private fun home(): String {
        val access = device.signedIn()
        device.start()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        return access
    }

    private fun menu(id: Int) {
        store.onReceive(SideMenuAction.OpenSideMenu)
        idleUntil { findById(window, R.id.menu_layout) != null }
        findById(window, id)!!.performClick()
        settle(1500)
    }

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun shownText(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }


    private val home get() = store.state.currentScreenState as Screen.HomeScreen
    private fun homeLog() = log("modal=${home.modalState} side=${home.sideMenuState} user=${home.userState.user.let { "${it.first_name} ${it.last_name} ${it.email} ${it.phone} pm=${it.payment_methods} credits=${it.credits}" }}")

    private fun rows(type: Int): View? {
        val rows = findById(window, R.id.payment_recyclerview) as androidx.recyclerview.widget.RecyclerView
        log("rows: items=${rows.adapter?.itemCount} children=${rows.childCount} size=${rows.width}x${rows.height} laid=${rows.isLaidOut}")
        if (rows.childCount == 0) {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            rows.layout(0, 0, 1080, 4000)
            log("forced rows: items=${rows.adapter?.itemCount} children=${rows.childCount}")
        }
        return (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { rows.getChildViewHolder(it).itemViewType == type }
    }

    private fun typeCard(number: String) {
        (findById(window, R.id.onboarding_add_card_number) as com.ixratia.uilib2.components.TextField).input.setText(number)
        (findById(window, R.id.onboarding_add_card_expiration_date) as com.ixratia.uilib2.components.TextField).input.setText("1230")
        (findById(window, R.id.onboarding_add_card_cvv_field) as com.ixratia.uilib2.components.TextField).input.setText("123")
        settle(500)
        shownText(window, device.activity.getString(R.string.add_card_submit))!!.performClick()
        settle(6000)
    }

    private fun serverUser(access: String) = kotlinx.coroutines.runBlocking { device.server.api("v6/", ApiService2::class.java, access).getUserDetails() }.user

    @Test
    fun explorePayments() {
        out = File("/tmp/pay35/payments.txt").apply { writeText("") }
        val access = home()
        step("open payments") { menu(R.id.menu_payment); homeLog() }
        step("add row") { rows(R.layout.item_payment_method_add_card)!!.performClick(); settle(1500); homeLog() }
        step("type card") { typeCard("4111111111111111"); log("server cards: " + serverUser(access).payment_methods); homeLog() }
        step("card row") { rows(R.layout.item_payment_method)!!.performClick(); settle(1500); homeLog() }
        step("delete") {
            findById(window, R.id.delete_cell)!!.performClick()
            settle(1500)
            log("sheet: ${store.state.bottomSheetState}")
            findById(window, R.id.delete_card)!!.performClick()
            settle(3000)
            log("server cards: " + serverUser(access).payment_methods); homeLog()
        }
    }

    @Test
    fun exploreDeclined() {
        out = File("/tmp/pay35/declined.txt").apply { writeText("") }
        val access = home()
        step("open payments") { menu(R.id.menu_payment) }
        step("add row") { rows(R.layout.item_payment_method_add_card)!!.performClick(); settle(1500) }
        step("type card") { typeCard("4000000000000002"); log("server cards: " + serverUser(access).payment_methods); homeLog() }
    }

    @Test
    fun exploreDebt() {
        out = File("/tmp/pay35/debt.txt").apply { writeText("") }
        val access = device.signedIn()
        device.server.owe(access, "GBP", 12.5, "pm1")
        device.start()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        idleUntil { store.state.currentScreenState is Screen.HomeScreen }
        step("open payments with debt") { menu(R.id.menu_payment); homeLog() }
        step("options") { findById(window, R.id.pay_debt_action_sheet_view_payment_options_button)!!.performClick(); settle(2000); homeLog() }
        step("pay") {
            findById(window, R.id.pay_debt_pay_outstanding_balance_button)!!.performClick()
            settle(4000)
            log("server credits: " + serverUser(access).credits); homeLog()
        }
    }

    @Test
    fun exploreProfile() {
        out = File("/tmp/pay35/profile.txt").apply { writeText("") }
        val access = home()
        step("open profile") { menu(R.id.menu_my_info) }
        step("edit") { findById(window, R.id.profile_name)!!.performClick(); settle(1500); homeLog() }
        step("type") {
            (findById(window, R.id.profile_edit_user_first_name) as com.ixratia.uilib.components.EditTextCell).editText.setText("Maria")
            (findById(window, R.id.profile_edit_user_last_name) as com.ixratia.uilib.components.EditTextCell).editText.setText("Berg")
            val email = (findById(window, R.id.profile_edit_user_email) as com.ixratia.uilib.components.EditTextCell).editText
            email.setText("maria@example.com")
            email.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
            settle(3000)
            serverUser(access).let { log("server user: ${it.first_name} ${it.last_name} ${it.email} ${it.phone}") }
            homeLog()
        }
        step("phone") {
            findById(window, R.id.profile_edit_user_phone_number)!!.performClick()
            settle(2000)
            val number = (findById(window, R.id.profile_phone_number) as com.ixratia.uilib.components.EditTextCell).editText
            number.setText("7911123456")
            number.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_NEXT)
            settle(3000)
            log("pin: " + device.server.phoneChangePinOf(access))
        }
        step("pin") {
            (findById(window, R.id.code_input_code) as com.ixratia.uilib.components.ConfirmCodeInputView).value = device.server.phoneChangePinOf(access)!!
            settle(3000)
            serverUser(access).let { log("server user: ${it.first_name} ${it.last_name} ${it.email} ${it.phone}") }
            homeLog()
        }
        step("sign out") { findById(window, R.id.profile_edit_sign_out)!!.performClick(); settle(1500) }
        step("confirm") { findById(window, R.id.confirm_sheet_confirm)!!.performClick(); settle(3000); log("after logout ${store.state.currentScreenState}") }
    }

    @Test
    fun exploreDelete() {
        out = File("/tmp/pay35/delete.txt").apply { writeText("") }
        val access = home()
        step("open profile") { menu(R.id.menu_my_info) }
        step("privacy") { findById(window, R.id.profile_privacy)!!.performClick(); settle(1500); homeLog() }
        step("remove") { findById(window, R.id.privacy_remove_account)!!.performClick(); settle(1500); homeLog() }
        step("positive") {
            val b = shownText(window, device.activity.getString(R.string.privacy_remove_dialog_positive))
            log("positive button $b")
            b?.performClick() ?: org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { d -> log("dialog $d"); (d as? android.app.AlertDialog)?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick() }
            settle(3000)
            log("server user exists: " + runCatching { serverUser(access) }.toString().take(200))
            log("screen after delete ${store.state.currentScreenState.javaClass.simpleName}")
        }
    }

    @Test
    fun explorePrefs() {
        out = File("/tmp/pay35/prefs.txt").apply { writeText("") }
        home()
        step("prefs") { menu(R.id.my_preferences); settle(2000); homeLog() }
    }

    @Test
    fun exploreSupportPromo() {
        out = File("/tmp/pay35/support.txt").apply { writeText("") }
        val code = device.server.memberInvitationCode()
        val access = home()
        step("support") { menu(R.id.menu_customer_service); settle(2000) }
        step("chat") { findById(window, R.id.support_chat)!!.performClick(); settle(2000) }
        step("back") { store.onReceive(EmptyContextHolder); settle(500); device.activity.onBackPressed(); settle(500) }
        step("membership") { menu(R.id.menu_membership); settle(2000); homeLog() }
        step("button") { findById(window, R.id.membership_details_button)!!.performClick(); settle(1500) }
        step("type code") {
            val input = (findById(window, R.id.promocode_input_cell) as com.ixratia.uilib.components.EditTextCell).editText
            input.setText(code)
            settle(300)
            findById(window, R.id.promocode_done_button)!!.performClick()
            settle(3000)
            log("server membership: " + serverUser(access).membership); homeLog()
        }
    }
}
