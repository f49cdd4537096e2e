package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Bottom sheet with one cell per site, optionally followed by a row for choosing another address.
 */
class SiteSelectorSheet(
    container: ViewGroup,
    val siteSelectorContext: RideCatalogState,
    val sites: List<Place.Site>
) : InflatedViewHolder(container, R.layout.catalog_site_selector_sheet), StateBinder<AppState> {

    val siteList: LinearLayout = view.findViewById(R.id.catalog_site_selector_list)

    init {
        // Clears the list first so each site appears exactly once.
        siteList.removeAllViews()

        // The divider is hidden only on the last site row, and only when no "choose another" row
        // is requested after it.
        sites.forEachIndexed { index, site ->
            when (siteSelectorContext.showSelectAnother || index != sites.size - 1) {
                true -> false
                else -> true
            }.let { hideDivider ->
                (LayoutInflater.from(siteList.context)
                    .inflate(R.layout.item_bottomsheet_site, siteList, false) as Cell).apply {
                    val resolver = Injection.container.resolver()
                    val serviceClass = ClientService::class
                    // ClientService is looked up by type when a typed binding exists for its
                    // class, otherwise by class.
                    val serviceKey = if (Injection.typedBindings.contains(serviceClass)) {
                        DependencyKey.ByType(typeOf<ClientService>())
                    } else {
                        DependencyKey.ByClass(serviceClass)
                    }
                    val clientService = (resolver as Component).request(serviceKey).get() as ClientService
                    val siteViewModel = SiteViewModelFactory.createViewModel(site, clientService, null, null, null)

                    // Keep only the part of the title after the first comma
                    var title: CharSequence = siteViewModel.title
                    val commaIndex = title.indexOf(',')
                    // Drops the text before the first comma, e.g. "Airport, Terminal 2" becomes
                    // "Terminal 2". The title stays as is when there is no comma, when it starts
                    // with a comma, or when fewer than two characters follow the comma.
                    if (commaIndex > 0 && commaIndex < title.length - 2) {
                        title = title.subSequence(commaIndex + 1, title.length).toString().trim()
                    }
                    val newViewModel = SiteViewModelFactory.SiteViewModel.withTitle(siteViewModel, title, siteViewModel.details)

                    setTitle(newViewModel.title)
                    setSubtitle(newViewModel.subtitle)

                    setOnClickListener { siteSelectorContext.onSiteSelected(site) }

                    // Trailing content is shown only for private airport terminals.
                    setTrailingContentVisibility(site.isPrivateAirportTerminal)

                    setBottomDividerVisible(!hideDivider)
                }.also { siteList.addView(it) }
            }
        }

        if (siteSelectorContext.showSelectAnother) {
            // Without a searchMode no extra row is added, even when showSelectAnother is set; the
            // last site row then keeps its divider.
            siteSelectorContext.searchMode?.also { searchMode ->
                (LayoutInflater.from(siteList.context)
                    .inflate(R.layout.item_bottomsheet_other, siteList, false) as Cell).apply {
                    setTitle(context.getString(R.string.location_picker_choose_another_address))

                    setOnClickListener { dispatch(searchMode) }

                    findViewById<ImageView>(R.id.trail_icon).setImageResource(R.drawable.search_m)

                    // This row is always last, so it never shows a divider.
                    setBottomDividerVisible(false)
                }.also { siteList.addView(it) }
            }
        }
    }

    override fun onResume2() {
        super.onResume2()
        siteList.hideKeyboard()
    }

    override val state: AppState
        get() = store().state as AppState
}
