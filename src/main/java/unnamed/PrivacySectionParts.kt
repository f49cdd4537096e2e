// Written from their one caller, PrivacySectionHolder (the profile's privacy settings): no file of the first commit holds
// them. The country binding's body is the first commit's LambdaSwitch2 case 17 (pending): the legal texts follow the
// country of the covered city nearest to a position (none: the device's locale). Guesses: that position is the app
// state's fallbackLocation (the map's centre / last known position); dividers show under every cell but the last.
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

/** Where the user is, as the legal texts' country is found from it: the app state's last known position. */
val AppState.userCountry: GeoPoint
    get() = fallbackLocation

/** The country code of the covered city nearest to position (LambdaSwitch2 case 17); null with no covered city. */
fun CoverageManager.findRegion(position: GeoPoint): String? =
    getCities().getNearestCityToPosition(position)?.country_code
