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
