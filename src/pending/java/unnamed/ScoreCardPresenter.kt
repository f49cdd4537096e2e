// Why it waits: the add card's score step. Nothing in the build reaches it: the encryption's outcome (the written
// CallbackInvoker) stops before scoring (the first commit's CallbackInvoker.java goes on to score, pending with the
// card chain after the form), and nothing registers the GestureHandler that AddCardActionProcessor resolves (the
// pending AuthServiceConstructorRef builds this presenter from a PassengerV1Api). In no file: CardLabel, LaunchContext,
// Preconditions.launchWithStrategy, JobHolder, IdleJob, and ScoreCardCoroutine's ScoreCardInteractor, CardFlow,
// ScoreCardBody, ReadTimeout and the api's scoreCard.
package unnamed

import kotlinx.coroutines.Job

class ScoreCardPresenter(
    val scope: CoroutineScope2,
    val api: ApiService,
    val deviceInfoProvider: DeviceInfoProvider
) : GestureHandler {

    var scoreCardJob: Job = IdleJob

    /**
     * Enabled only while the current score card job is running; IdleJob is the starting value.
     */
    override fun isEnabled(): Boolean = scoreCardJob.isActive

    public override fun handle(label: CardLabel, request: CardDetails, context: LaunchContext?) {
        // JobHolder wraps the scoreCardJob property reference, which the launch uses to reach that
        // job.
        Preconditions.launchWithStrategy(
            scope,
            context,
            JobHolder(this::scoreCardJob),
            null,
            ScoreCardCoroutine(this, request, label, null),
            4
        )
    }
}
