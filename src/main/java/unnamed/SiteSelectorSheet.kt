/*
 * Bottom sheet that, on construction, fills siteList with one Cell per site and can add a final
 * row for choosing another address. Each site row gets its title and subtitle from a
 * SiteFormatter, a click handler and trailing content for private airport terminals, and resuming
 * hides the keyboard.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

class SiteSelectorSheet(
    container: ViewGroup,
    val siteSelectorContext: RideCatalogState,
    val sites: List<Place.Site>
) : InflatedViewHolder(container, R.layout.catalog_site_selector_sheet), StateBinder {

    val siteList: LinearLayout = view.findViewById(R.id.catalog_site_selector_list)

    init {
        // Clears the list first so it holds only the rows built below.
        siteList.removeAllViews()

        sites.forEachIndexed { index, site ->
            when (siteSelectorContext.showSelectAnother || index != sites.size - 1) {
                true -> false
                else -> true
            }.let { hideDivider ->
                (LayoutInflater.from(siteList.context)
                    .inflate(R.layout.item_bottomsheet_site, siteList, false) as Cell).apply {
                    // The site formatter, keyed by type when it is registered that way (the lost site-texts helper's
                    // title and subtitle are the formatter's, as in TransitHubsSheet).
                    val formatterClass = SiteFormatter::class
                    val formatterKey = if (formatterClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                        DependencyKey.ByType(typeOf<SiteFormatter>())
                    } else {
                        DependencyKey.ByClass(formatterClass)
                    }
                    val siteFormatter = (SerializableTypeRegistry.component as Component).provider(formatterKey).get() as SiteFormatter

                    // Keep only the part of the title after the first comma
                    var title: CharSequence = siteFormatter.formatTitle(site).orEmpty()
                    val commaIndex = title.indexOf(',')
                    // Trimming needs a comma after index 0 with at least two characters following
                    // it. "Terminal 1, North" has its comma at 10 of 17 characters, so it becomes
                    // "North", while a leading or near-final comma keeps the whole title.
                    if (commaIndex > 0 && commaIndex < title.length - 2) {
                        title = title.subSequence(commaIndex + 1, title.length).toString().trim()
                    }

                    this.title = title
                    setSubtitle(siteFormatter.formatSubtitle(site))

                    setOnClickListener(ClickDispatcher7(this@SiteSelectorSheet, site, 2))

                    // Trailing content shows only for sites where isPrivateAirportTerminal() is
                    // true.
                    setTrailingContentVisibility(site.isPrivateAirportTerminal())

                    setBottomDividerVisible(!hideDivider)
                }.also { siteList.addView(it) }
            }
        }
        if (siteSelectorContext.showSelectAnother) {
            // The extra row is added only when a searchMode is also present, and clicking it
            // dispatches that mode.
            siteSelectorContext.searchMode?.also { searchMode ->
                (LayoutInflater.from(siteList.context)
                    .inflate(R.layout.item_bottomsheet_other, siteList, false) as Cell).apply {
                    title = context.getString(R.string.location_picker_choose_another_address)

                    setOnClickListener { dispatch(searchMode) }

                    findViewById<ImageView>(R.id.trail_icon).setImageResource(R.drawable.search_m)

                    setBottomDividerVisible(false)
                }.also { siteList.addView(it) }
            }
        }
    }

    override fun onResume2() {
        super.onResume2()
        // Calls siteList.hideKeyboard on every resume, after the base handling.
        siteList.hideKeyboard()
    }

    /**
     * Read from store on every access rather than cached.
     */
    override val state: AppState
        get() = store.state
}
