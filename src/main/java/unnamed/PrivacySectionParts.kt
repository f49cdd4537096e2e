// Written from their one caller, PrivacySectionHolder (the profile's privacy settings): no file of the first commit holds
// them. Guesses: the user's country is its phone's region; a country's region is the covered country's code (null when
// no covered city is in it, so the links follow the device's locale); dividers show under every cell but the last.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.children
import com.ixratia.app.obj.Subscription

/** Opens the url outside the app. */
fun openInBrowser(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The switch follows lens; a change by hand sends toAction of the new value (the holder's own updates send nothing). */
fun <H> bindSwitch(holder: H, switch: CompoundButton, lens: (AppState) -> Boolean, toAction: (Boolean) -> Action)
        where H : BaseViewHolder, H : StateBinder {
    holder.bindState(holder, lens) { switch.isChecked = it }
    switch.setOnCheckedChangeListener { _, checked ->
        if (checked != lens(holder.state)) holder.dispatch(toAction(checked))
    }
}

/** The cells under root, in layout order: each visible one shows its bottom divider but the last. */
fun redrawDividers(root: ViewGroup) {
    fun cells(group: ViewGroup): List<ListCellView> = group.children.flatMap {
        when {
            it.visibility != View.VISIBLE -> emptySequence()
            it is ListCellView -> sequenceOf(it)
            it is ViewGroup -> cells(it).asSequence()
            else -> emptySequence()
        }
    }.toList()
    val shown = cells(root)
    shown.forEachIndexed { index, cell ->
        cell.setTopDividerVisible(false)
        cell.setBottomDividerVisible(index < shown.lastIndex)
    }
}

/** The user's marketing subscriptions; none counts as both off (as ProfileActionHandler reads them). */
val AppState.marketingPreferencesState: Subscription
    get() = toUser().subscriptions ?: Subscription(email = false, push = false)

/** The user's country: the region of their phone number, null when it has none. */
val AppState.userCountry: String?
    get() = runCatching {
        val util = PhoneNumbers.getPhoneUtil()
        util.getRegionCodeForNumber(util.parse(toUser().phone.number, null))
    }.getOrNull()

/** The region of the legal texts for country: the country's code when a covered city is in it. */
fun CoverageManager.findRegion(country: String?): String? =
    country?.let { getCities().getFirstDefaultWithCountryCode(it)?.country_code }
