package unnamed

import android.view.ViewGroup
import com.ixratia.app.architecture.bottomsheet.BottomSheetState
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

class RebookSheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.item_rebook), StateBinder {

    // Resolved from the dependency container, keyed by full type for registered generic classes
    private val siteFormatter: ClientService = run {
        // Classes registered by full type need a ByType key; all others are looked up by class.
        val dependencyContainer = SerializableTypeRegistry.component
        val serviceClass = ClientService::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(serviceClass)) {
            DependencyKey.ByType(typeOf<ClientService>())
        } else {
            DependencyKey.ByClass(serviceClass)
        }
        (dependencyContainer as Component).provider(key).get() as ClientService
    }
    private val sameCell: Cell = itemView.findViewById(R.id.rebook_same)
    private val returnCell: Cell = itemView.findViewById(R.id.rebook_return)

    init {
        // onStateChange retitles both cells on every state change.
        bindState(this, StateSelector(9), ::onStateChange)
    }

    fun formatDirections(from: SearchOrigin, to: SearchOrigin): String {
        // Sites A and B give "A → B".
        return siteFormatter.format(from.site) + " → " + siteFormatter.format(to.site)
    }

    private fun onStateChange(direction: BottomSheetState.RebookDirection) {
        sameCell.title = formatDirections(direction.from, direction.to)
        // The return cell swaps ends, showing "B → A" for the same direction.
        returnCell.title = formatDirections(direction.to, direction.from)
    }

}
