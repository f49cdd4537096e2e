// The rest of RateJourneyComponent (in src/main/java: its custom-tip branch, ChangeSelectedTip). Why it waits: what the
// build reaches does nothing yet. HomeEvent.NotifyHomeAttached (sent by HomeScreen.onShow) would only start the
// seven-second tick (DelayedRunner, pending, with DeferredTask2's case 8), whose sendFeedback is empty in the first commit.
// Nothing sends RatingAction.CancelRating; LifecycleAction is the build's LifecycleEvent (App's lifecycleToStore sends it; OnResume would run the same empty tick, OnPause would cancel an interactor request that only the unsent SurveyAction starts)
// to the app store), but its branch needs RateInteractor; SurveyAction (FetchAction) is in no file and unsent. In no file: RateInteractor (cancel, submit(id), request: likely over RateJourneyInteractor's
// cancelRatingRequest, CancelRatingSuspendLambda, and fetchNotRatedOrder, NotRatedOrderCoroutine), DeferredFeedbackRepository,
// getOrderContextState's OrderContextState (userState.rideContext, rateState, feedbackState).
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class RateJourneyComponent(
    private val rateInteractor: RateInteractor,
    private val shareOrderKeyInteractor: OrderHistoryApi,
    private val deferredFeedbackRepository: DeferredFeedbackRepository,
    private val preferences: AppPreferences
) : ReduxComponent<Action2, AppState>() {
  /**
   * When run, sendFeedback fires after seven seconds; onStart and OnPause cancel any pending run.
   */
  private val delayedRunner =
      DelayedRunner(7.toDuration(DurationUnit.SECONDS)).apply { action = { sendFeedback() } }

  override fun onStart() {
    delayedRunner.cancel()
  }

  override fun isRelevant(action: Action2, state: AppState): Boolean {
    val interactor = rateInteractor
    when (action) {
      is RatingAction.CancelRating -> {
        val rating = action.rateContext.factory(state)
        // Only the default mode cancels, and a cancellation id is submitted only when present.
        if (rating != null && rating.rateMode == RateJourneyMode.DEFAULT) {
          interactor.cancel()
          rating.cancellationId?.let { id ->
            interactor.submit(id) { }
          }
        }
      }
      is HomeEvent.NotifyHomeAttached, is LifecycleAction.OnResume -> {
        delayedRunner.runnable.run()
      }
      is LifecycleAction.OnPause -> {
        delayedRunner.cancel()
        interactor.cancel()
      }
      is SurveyAction.FetchAction -> {
        val orderContext = state.getOrderContextState()
        if (orderContext != null) {
          val orderContextId = orderContext.userState.rideContext.getId()

          // Feedback is requested only while resumed and when the order has neither rating nor
          // feedback yet; the result is saved under the order context id.
          if (state.activityLifecycleState is LifecycleState.ResumedState && orderContext.rateState == null && orderContext.feedbackState == null) {
            interactor.cancel()
            interactor.request { deferredFeedbackRepository.save(orderContextId, it) }
          }
        }
      }
    }
    return false
  }

  private fun sendFeedback() {
  }
}
