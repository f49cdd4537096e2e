// Pending: nothing constructs it (no file, built or pending, calls PrivacySectionHolder(...)); the profile's privacy
// cell sends ViewModelActions.PrivacyOpen, which only the analytics middleware reads, and no reducer turns it into a
// screen. In no file: NavigationAction.ShowRemoveAccount, LegalUrls, localizedUrl, openInBrowser, bindSwitch,
// redrawDividers, marketingPreferencesState, userCountry, CoverageManager.findRegion; the switch mappers
// (MarketingEmailActionMapper, MarketingPushActionMapper) are pending.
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
) : ModalView(container, R.string.privacy_title, R.layout.view_privacy), StateBinder<AppState> {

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
        this@PrivacySectionHolder.component.provider(key).get()
    }

    /**
     * Start with links built without a region. The country binding below replaces them, and the
     * click handlers read these vars at click time, so they open the current links.
     */
    private var termsLinkText = localizedUrl(context, LegalUrls.termsUrl(null))
    private var policyLinkText = localizedUrl(context, LegalUrls.privacyPolicyUrl(null))

    init {
        redrawDividers(scrollView)

        // Tapping anywhere on the row toggles its switch, the same as tapping the switch itself.
        emailRow.setOnClickListener { emailSwitch.toggle() }
        pushRow.setOnClickListener { pushSwitch.toggle() }

        removeAccountView.setOnClickListener {
            dispatch(NavigationAction.ShowRemoveAccount)
        }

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
            { marketingPreferencesState.marketingEmail },
            MarketingEmailActionMapper()
        )

        bindSwitch(
            this,
            pushSwitch,
            { marketingPreferencesState.marketingPush },
            MarketingPushActionMapper()
        )

        // Rebuilds both links whenever userCountry changes, using the region that coverageManager
        // finds for that country.
        bindState(
            owner = this,
            selector = { userCountry },
            binder = { country ->
                val region = coverageManager.findRegion(country)
                termsLinkText = localizedUrl(context, LegalUrls.termsUrl(region))
                policyLinkText = localizedUrl(context, LegalUrls.privacyPolicyUrl(region))
            }
        )
    }

    override val state: AppState
        get() = store.state as AppState
}
