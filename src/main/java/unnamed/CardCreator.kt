package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CardCreator(
    val scope: CoroutineScope,
    val api: ApiService,
    val deviceInfoProvider: DeviceInfoProvider
) : LogSink, AddCardInteractor {

    var createCardJob: Job = Job().apply { complete() }

    /**
     * This reflects only the most recent job. A finished job is the value before any card is created.
     */
    override val isRunning: Boolean get() = createCardJob.isActive

    override fun createCard(
        card: EncryptedData,
        id: String,
        tokenizedCards: List<TokenizedCard>,
        callback: (kotlin.Result<CreateCardWrappedResponse>) -> Unit
    ) {
        // The slot gets a reference to createCardJob, the property isRunning reads.
        val jobHolder = JobReference(::createCardJob)
        val block = CreateCardContinuation(this, card, id, tokenizedCards)
        scope.launchWithStrategy(callback, jobHolder) { block.invokeSuspend() }
    }
}
