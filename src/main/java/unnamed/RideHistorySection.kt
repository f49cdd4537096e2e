package unnamed

import kotlinx.coroutines.Job
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Modal section that binds store state to the history list, progress and empty views.
 */
internal class RideHistorySection(
    activity: BaseActivity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
) : ModalView(container, R.string.drawer_section_ride_history, R.layout.view_history), StateBinder {

    private val modalContainer = modalViewContainer

    // Resolved lazily from the dependency container on every access.
    private val imageLoader: ImageLoader by object : ReadOnlyProperty<Any?, ImageLoader> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): ImageLoader {
            val imageLoaderClass = ImageLoader::class
            // A generic class needs a full type key so its type arguments take part in the lookup.
            // Other classes are keyed by class alone.
            val key: DependencyKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(imageLoaderClass)) {
                DependencyKey.ByType(typeOf<ImageLoader>())
            } else {
                DependencyKey.ByClass(imageLoaderClass)
            }
            return component.resolve(key).get() as ImageLoader
        }
    }

    private val historyList: RecyclerView
    private val progressView: View
    private val emptyView: View

    private val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    private val eventBus = HistoryProgressDelegate()
    private val listState = HistoryListState()
    private val commandQueue = CommandQueue()

    private var scope2: Job = EmptyJob
    private val presenter: HistoryPresenter

    // The ride details modal lives as long as the section's lifecycle: the first commit's TK0(activity, 0, this), the
    // details screen over the section, in its container.
    private val stateRenderer: ModalContentHost<RideScreenState2.RideDetails> =
        ModalContentHost(lifecycle) { RideDetailsScreen(activity, null, modalContainer, modalContainer) }

    init {
        historyList = view.findViewById(R.id.history_list)
        progressView = view.findViewById(R.id.history_progress)
        emptyView = view.findViewById(R.id.history_empty)

        val clientServiceClass = ClientService::class
        val clientServiceKey: DependencyKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(clientServiceClass)) {
            DependencyKey.ByType(typeOf<ClientService>())
        } else {
            DependencyKey.ByClass(clientServiceClass)
        }
        // The cast throws if the binding resolved for this key is not a ClientService.
        val clientService = component.resolve(clientServiceKey).get() as ClientService
        presenter = HistoryPresenter(RideItemMapper(context, clientService))

        // Initialize history list.
        with(historyList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Adapter updates will not resize the list itself, so RecyclerView can skip laying
            // itself out again.
            setHasFixedSize(true)
            adapter = this@RideHistorySection.adapter
            RecyclerViewHelper.setUp(this)
        }

        adapter.listener = RideDetailsOpener(this)

        // The first commit's lambdas C2(4), E2(2) and v1(11, this), lost: the history modal's own modal (the ride
        // details), keyed by its class, goes to stateRenderer.
        bindDistinct(
            this,
            { it.getOrderHistoryContext() },
            { history -> history?.modalState?.let { it::class } },
            { history -> stateRenderer.show(history?.modalState as? RideScreenState2.RideDetails) },
        )
    }

    override fun onResume2() {
        super.onResume2()
        // Log analytics opened event.
        val fields = listOf(EventSource.SNOWPLOW)
        val event = ActionEvent("History - Open", null, fields)
        Analytics.scope.launch { Analytics.log(event) }

        // Loading is requested before the state binding below is registered.
        dispatchAction(OrderHistoryState2.StartLoading)

        // Each name and signature string must match the target method, present or updateView,
        // because they describe the function reference.
        // The first commit's bindT(this, v3(6), X2(9), present, updateView), its lens and key lost: the history's
        // items, presented, reach updateView each time they change.
        val present = HistoryStateMapper(
                1,
                presenter,
                HistoryPresenter::class.java,
                "present",
                "present(Lcom/ixratia/app/architecture/screens/home/history/HistoryItemsState;)Lcom/ixratia/app/architecture/screens/home/history/HistoryViewModel;",
                0,
            )
        val render = HistoryViewUpdater(
                1,
                this,
                RideHistorySection::class.java,
                "updateView",
                "updateView(Lcom/ixratia/app/architecture/screens/home/history/HistoryViewModel;)V",
                0,
            )
        bindDistinct(this, { it.getOrderHistoryContext()?.itemsState }, { it }, { items -> items?.let { render(present(it)) } })
    }

    /**
     * Written from its callers (lost; HistoryViewUpdater calls it with each new view state): the list,
     * the empty view and the progress show as the view state says; the list holds the fetched rides
     * (the cached ones while none is fetched), then the progress row while the next page loads.
     */
    fun updateView(viewModel: HistoryViewModel) {
        historyList.visibility = if (viewModel.historyListVisibility) View.VISIBLE else View.GONE
        emptyView.visibility = if (viewModel.emptyViewVisibility) View.VISIBLE else View.GONE
        progressView.visibility = if (viewModel.progressVisibility) View.VISIBLE else View.GONE
        val rides = viewModel.items.ifEmpty { viewModel.cachedItems }
        val rows = ArrayList<ViewItem<out ChatMessageViewHolder>>()
        rides.mapTo(rows) { ride -> HistoryRideItem(ride, listState.idFor(ride.id), imageLoader) }
        if (viewModel.statusData is HistoryFooterState.Loading) {
            rows.add(eventBus)
        }
        adapter.submit(rows)
    }

    override val state: AppState
        get() = store.state

    companion object {
        private val refreshInterval = 1.toDuration(DurationUnit.SECONDS)
    }
}
