package unnamed

class CardCreator(
    val scope: CoroutineScope2,
    val api: ApiService,
    val deviceInfoProvider: DeviceInfoProvider
) : LogSink {

    var createCardJob: TaskJob = EmptyJob

    /**
     * This reflects only the most recent job. EmptyJob is the value before any card is created.
     */
    override val isRunning: Boolean get() = createCardJob.isActive()

    override fun createCard(
        callback: CardCallbacks?,
        id: String,
        tokenizedCards: List<*>,
        listener: CardCallback?
    ) {
        // The holder gets a reference to createCardJob, the property isRunning reads.
        val jobHolder = JobPropertyHolder(::createCardJob)
        val block = CreateCardContinuation(this, callback, id, tokenizedCards, null)
        MiscUtils2.launchWithStrategy(scope, listener, jobHolder, null, block, 4)
    }
}
