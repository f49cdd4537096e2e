package unnamed

import android.view.ViewGroup
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

class RebookSheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.item_rebook), StateBinder {

    override val state: AppState
        get() = store.state

    // Resolved from the dependency container, keyed by full type for registered generic classes
    private val siteFormatter: SiteFormatter = run {
        // Classes registered by full type need a ByType key; all others are looked up by class.
        val dependencyContainer = SerializableTypeRegistry.component
        val serviceClass = SiteFormatter::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(serviceClass)) {
            DependencyKey.ByType(typeOf<SiteFormatter>())
        } else {
            DependencyKey.ByClass(serviceClass)
        }
        (dependencyContainer as Component).provider(key).get() as SiteFormatter
    }
    val sameCell: Cell = itemView.findViewById(R.id.rebook_same)
    val returnCell: Cell = itemView.findViewById(R.id.rebook_return)

    init {
        // onStateChange retitles both cells on every state change.
        bindState(this, { it.bottomSheetState as Action4.RebookDirection }, ::onStateChange)
        // The cells' subtitles and taps.
        bindState(this, { it.bottomSheetState as Action4.RebookDirection }, CellBinder(this))
    }

    /**
     * Written from its caller, CellBinder (either cell's tap, with the trip it stands for): the sheet closes and the
     * ride goes to booking over that trip (ActionClickListener3 case 0: RebookRide, which the home reducer opens).
     */
    fun onCellSelected(direction: Action4.RebookDirection, data: RebookDirectionData) {
        dispatch(UiAction.CloseBottomSheet)
        ActionClickListener3(this, direction, data, 0).onClick(itemView)
    }

    fun formatDirections(from: SearchOrigin, to: SearchOrigin): String {
        // Sites A and B give "A → B".
        return siteFormatter.format(from.site) + " → " + siteFormatter.format(to.site)
    }

    private fun onStateChange(direction: Action4.RebookDirection) {
        val data = direction.rebookDirectionData
        sameCell.title = formatDirections(data.pickupTarget, data.dropoffTarget)
        // The return cell swaps ends, showing "B → A" for the same direction.
        returnCell.title = formatDirections(data.dropoffTarget, data.pickupTarget)
    }

}
