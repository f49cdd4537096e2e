// Why it waits: its only caller is RateInteractor.submit in RateJourneyComponent.2.kt (RateInteractor in no file; nothing
// sends RatingAction.CancelRating); toErrorsMap is in no file.
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.WheelyApiException

internal class CancelRatingSuspendLambda(
  private val interactor: RateJourneyInteractor,
  private val journeyId: String,
) {
  suspend fun cancelRating() {
    val response = interactor.api.cancelRatingRequest(journeyId)

    // Any errors in the response are thrown as a WheelyApiException with -1 as its first field;
    // none means success.
    if (response.errors != null) {
      throw WheelyApiException(
        WheelyApiError.Struct(
          -1,
          WheelyApiErrorModel(errors = response.errors.toErrorsMap()),
          null,
        ),
      )
    }
  }
}
