/*
 * Serializable rating details for an order: rating reasons, an optional route read through a
 * custom polyline serializer, optional tips and questions.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.OrderRateDetails")
data class OrderRateDetails(
  val possible_rating_reasons: PossibleRatingReasons,
  @Serializable(with = RoutePolylineSerializer::class)
  val route: Route?,
  val tips: Tips?,
  val questions_list: List< RateJourneyQuestion >?
)
