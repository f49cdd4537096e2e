package unnamed

internal class PassengerOrdersPresenter(
    val scope: CoroutineScope2,
    val passengerApi: ApiService2
) : Listener {
    var loadOrdersJob: TaskJob

    init {
        // Starts as EmptyJob so dismiss can cancel safely before any load.
        this.loadOrdersJob = EmptyJob
    }

    public override fun dismiss() {
        this.loadOrdersJob.cancel(null)
    }

    override fun load(strategy: LoadStrategy) {
        MiscUtils2.launchWithStrategy(
            this.scope,
            strategy,
            JobReference(this::loadOrdersJob),
            null,
            ActiveOrdersLoader(this, null),
            4
        )
    }
}
