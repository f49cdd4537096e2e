package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The add card's score step: asks the server to score the encrypted card. */
class ScoreCardPresenter(
    val scope: CoroutineScope,
    val api: ApiService,
    val deviceInfoProvider: DeviceInfoProvider
) : GestureHandler {

    var scoreCardJob: Job = Job().apply { complete() }

    /**
     * Enabled only while the current score card job is running; a finished job is the starting value.
     */
    override fun isEnabled(): Boolean = scoreCardJob.isActive

    override fun score(card: EncryptedData, details: CardDetails, callback: (kotlin.Result<ScoreCardResponse>) -> Unit) {
        // The slot wraps the scoreCardJob property, which the launch stores its job in; a running score is kept.
        scope.launchWithStrategy(callback, JobReference(this::scoreCardJob)) {
            ScoreCardCoroutine(this@ScoreCardPresenter, details, card).invoke(this)
        }
    }
}
