// In: the profile's privacy modal (ProfileViewController shows it on ProfileModal.HomeModal's FavoriteLocationAction.Privacy,
// which its privacy cell's ViewModelActions.PrivacyOpen opens). Mends: StateBinder<AppState> -> StateBinder (not generic);
// LegalUrls.termsUrl/privacyPolicyUrl -> getTermsResId/getPrivacyInfoResId and localizedUrl -> Context.getLegalUrl (LegalUrls.kt);
// bindState's named arguments -> the build's (holder, lens, onChange); the remove-account tap's NavigationAction.ShowRemoveAccount
// (in no file) -> ClickActionListener3's case 2 (the first commit's listener for this holder: the deletion dialog);
// marketingPreferencesState.marketingEmail/marketingPush -> the user's Subscription (serial name MarketingSubscriptions) email/push.
// Written from this holder (PrivacySectionParts.kt): openInBrowser, bindSwitch, redrawDividers, marketingPreferencesState,
// userCountry, CoverageManager.findRegion (from the first commit's LambdaSwitch2 case 17, the country binding). The policy
// cell's pending ClickHandler18 default case (showPolicy, in no file) shows the policy in the app; this holder's own line
// opens it in the browser, as kept.
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * Privacy screen. The terms and policy links follow the user's country, and the marketing switches
 * mirror preference state.
 */
class PrivacySectionHolder(
    container: ViewGroup
) : ModalView(container, R.string.privacy_title, R.layout.view_privacy), StateBinder {

    private val scrollView: NestedScrollView = view.findViewById(R.id.privacy_scroll)
    private val termsView: View = view.findViewById(R.id.privacy_terms)
    private val policyView: View = view.findViewById(R.id.privacy_policy)
    private val removeAccountView: View = view.findViewById(R.id.privacy_remove_account)
    private val emailRow: View = view.findViewById(R.id.communication_preferences_emails)
    private val emailSwitch: SwitchCompat = emailRow.findViewById(R.id.trail_switch)
    private val pushRow: View = view.findViewById(R.id.communication_preferences_push)
    private val pushSwitch: SwitchCompat = pushRow.findViewById(R.id.trail_switch)

    /**
     * Resolved from the injector on every read, not cached. Classes listed in
     * SerializableTypeRegistry.SUPPORTED_TYPES need the full type key.
     */
    private val coverageManager: CoverageManager by ReadOnlyProperty<Any, CoverageManager> { _, _ ->
        val kClass = CoverageManager::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
            DependencyKey.ByType(typeOf<CoverageManager>())
        } else {
            DependencyKey.ByClass(kClass)
        }
        this@PrivacySectionHolder.component.provider(key).get() as CoverageManager
    }

    /**
     * Start with links built without a region. The country binding below replaces them, and the
     * click handlers read these vars at click time, so they open the current links.
     */
    private var termsLinkText = context.getLegalUrl(getTermsResId(null))
    var policyLinkText = context.getLegalUrl(getPrivacyInfoResId(null))
        private set

    init {
        redrawDividers(scrollView)

        // Tapping anywhere on the row toggles its switch, the same as tapping the switch itself.
        emailRow.setOnClickListener { emailSwitch.toggle() }
        pushRow.setOnClickListener { pushSwitch.toggle() }

        // The deletion prompt: removing deletes the account, the other button dismisses it.
        removeAccountView.setOnClickListener(ClickActionListener3(2, this))

        termsView.setOnClickListener {
            openInBrowser(container.context, termsLinkText)
        }

        policyView.setOnClickListener {
            openInBrowser(container.context, policyLinkText)
        }

        // The switch shows marketingEmail from state. The mapper turns a new checked value into
        // UserAction.UpdateMarketingEmail.
        bindSwitch(
            this,
            emailSwitch,
            { it.marketingPreferencesState.email },
            MarketingEmailActionMapper()
        )

        bindSwitch(
            this,
            pushSwitch,
            { it.marketingPreferencesState.push },
            MarketingPushActionMapper()
        )

        // Rebuilds both links whenever userCountry changes, using the region that coverageManager
        // finds for that country.
        bindState(
            this,
            { it.userCountry },
            { country ->
                val region = coverageManager.findRegion(country)
                termsLinkText = context.getLegalUrl(getTermsResId(region))
                policyLinkText = context.getLegalUrl(getPrivacyInfoResId(region))
            }
        )
    }

    override val state: AppState
        get() = store.state
}
